/*
 * The actions of an audio row's menu, with the word each menu entry shows.
 */
package app.ui.adapter

enum class AudioMenuOption(val label: String) {
    Option_Open("Open"),
    Option_Play("Play"),
    Option_Send("Send"),
    Option_Details("Details"),
    Option_Rename("Rename"),
    Option_Delete("Delete"),
    Fav("Favourite"),
}
