/*
 * Tests the file-name predicates and the rename action on AudioModel entries, each called as a
 * function value.
 */
package app.audio

import com.ralvanix.video.model.AudioFolderModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FileNamePredicatesTest {

    private fun audio(name: String?) = AudioFolderModel.AudioModel().apply { fileName = name }

    @Test
    fun searchMatchesPartOfTheNameIgnoringCase() {
        val search = FileNameContainsPredicate("Song")
        assertTrue(search(audio("my_song.mp3")))
        assertFalse(search(audio("tone.mp3")))
        assertFalse(search(audio(null)))
        // A null search text matches nothing, even a name containing the word.
        assertFalse(FileNameContainsPredicate(null)(audio("song.mp3")))
    }

    @Test
    fun renameFindsTheEntryAndSetsTheNewName() {
        val entries = listOf(audio("a.mp3"), audio("b.mp3"))
        // SetFileNameAction changes the matched entry in place, so the original list shows the new
        // name.
        entries.filter(FileNameEqualsFilter(audio("b.mp3"))).forEach(SetFileNameAction("c.mp3"))
        assertEquals(listOf("a.mp3", "c.mp3"), entries.map { it.fileName })
    }

    @Test
    fun deleteKeepsEveryEntryButTheOneNamed() {
        val entries = listOf(audio("a.mp3"), audio("b.mp3"), audio("B.mp3"))
        // The not-equals filter compares case-sensitively, so "B.mp3" stays when "b.mp3" is
        // removed.
        assertEquals(listOf("a.mp3", "B.mp3"), entries.filter(FileNameNotEqualsFilter(audio("b.mp3"))).map { it.fileName })
    }
}
