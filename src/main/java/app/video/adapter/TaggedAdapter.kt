/*
 * Routes callbacks from many unrelated interfaces through one object that holds an untyped target
 * and an integer kind; each method casts target to the type it needs, and methods with several
 * cases choose one by kind. The largest part feeds container elements into a MatroskaReader:
 * parseSegmentElement sets up state for an element id, handleLongElement and handleBooleanElement
 * take element values, and parseElementData reads binary payloads, all sharing the reader's block
 * and current-track fields. Other methods handle bottom-tab navigation with interstitial ads, ad
 * show and load flags on several activities, byte reads over an InputStream, and a resumable file
 * download written into the task's output file. A method whose cast does not match the target
 * throws ClassCastException, so each instance serves only the callbacks that fit its target.
 */
package app.video.adapter

import actions.TabAction
import android.media.AudioAttributes
import android.text.TextUtils
import android.view.MenuItem
import com.google.android.material.badge.BadgeDrawable
import navigation.OnNavListener
import com.ralvanix.video.fragment.bottom.AllAudioFragment
import cache.LoaderModelCache
import androidx.media3.common.util.Assertions
import classdata.ClassDataLookup
import classdata.ClassRecord
import com.bumptech.glide.load.data.DataRewinder
import com.bytedance.sdk.component.kg.fxn.ckl
import com.bytedance.sdk.component.kg.fxn.gff
import com.bytedance.sdk.component.kg.fxn.NetCall
import com.bytedance.sdk.component.kg.fxn.zu
import com.ralvanix.useful.video.R
import com.ralvanix.video.fragment.bottom.AllBrowserFragment
import com.ralvanix.video.fragment.bottom.AllWallPaperFragment
import com.ralvanix.video.fragment.bottom.AllVideoFragment
import com.ralvanix.video.model.BrowserModel
import com.ralvanix.video.view.AudioListActivity
import com.ralvanix.video.view.SkitsAllViewActivity
import com.ralvanix.video.view.SkitsEpisodesActivity
import com.ralvanix.video.view.VideoAudioPlayRecordActivity
import com.ralvanix.video.view.VideoBrowserActivity
import com.ralvanix.video.view.VideoBrowserViewActivity
import com.ralvanix.video.view.VideoMainActivity
import com.ralvanix.video.view.VideoMainBottomActivity
import com.ralvanix.video.view.VideoMenuActivity
import com.ralvanix.video.view.VideoMusicActivity
import com.ralvanix.video.view.VideoPlayActivity
import com.ralvanix.video.view.VideoPresetsActivity
import com.ralvanix.video.view.VideoSkitsActivity
import com.ralvanix.video.view.VideoWallerPaperPreviewActivity
import com.ralvanix.video.view.VideoWallerPaperResultActivity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.navigation.NavigationBarListenerHolder
import deserialized.DeserializedFragment
import download.FileDownloadTask
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import filters.FilterFunction
import filters.QueryFilter
import fragments.FragmentProvider
import fragments.FragmentSource
import headers.ByteReader
import headers.EndOfDataException
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.stream.Collectors
import kotlin.jvm.internal.Ref
import callbacks.AdDismissListener
import callbacks.AdLoadListener
import callbacks.StringCallback
import search.SearchListener
import loaders.CachedModelLoader
import lookup.FragmentLookup
import matroska.MatroskaReader
import matroska.MatroskaTrack
import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import media.MalformedMediaException
import mediautil.FlagCollector
import androidx.media3.common.util.LongArray as GrowableLongArray
import androidx.media3.common.util.Util
import menu.MenuCallback
import menu.MenuModel
import modelloading.DataLoader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import names.ClassIdentity
import androidx.media3.common.AudioAttributes as AudioAttributesSpec
import playback.CapturePolicyCompat
import playback.SpatializationCompat
import app.media.AdState
import rewarded.RewardedAdLoader
import rewardedinterstitial.RewardedInterstitialLoader
import video.skits.VideoSkitsFragment

/**
 * target is cast again in every method, so one instance can serve only the callbacks whose cast
 * matches the object it was built with. kind is read by the Int constructor, onUserEarnedReward,
 * onResult, onFinish, onSkip and onLoaded, and in those methods any value without its own case
 * falls to the else branch.
 */
class TaggedAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : MenuCallback, StringCallback, SearchListener, AdDismissListener, AdLoadListener, ClassDataLookup, LoaderFactory, gff,
    OnUserEarnedRewardListener, DataRewinder<Any>, ByteReader {

    //region Construction
    constructor(packageFragmentProvider: FragmentSource) : this(packageFragmentProvider, 19)

    /**
     * Converts the media3 attribute spec into a platform AudioAttributes through
     * buildAudioAttributes and tags the instance with kind 20.
     */
    constructor(attributes: AudioAttributesSpec) : this(buildAudioAttributes(attributes), 20)

    /**
     * The target is chosen from kind alone. Kind 22 gets a LoaderModelCache built with 25, which
     * createAdapter later wraps. Every other kind gets a FlagCollector built with 0, which
     * handleBooleanElement fills. For example, TaggedAdapter(7) holds a FlagCollector and kind 7.
     */
    constructor(kind: Int) : this(
        when (kind) {
            22 -> LoaderModelCache(25)
            else -> FlagCollector(0)
        }, kind
    )
    //endregion

    //region Callback Dispatchers
    override fun onMenuItemSelected(
        menu: MenuModel,
        item: MenuItem
    ): Boolean {
        // The target must be the navigation bar holder. When it has no selected listener the
        // method does nothing and returns false.
        val view = target as NavigationBarListenerHolder
        val listener = view.selectedListener
        if (listener != null) {
            // The listener supplies the host activity and both badges, and all three casts run
            // before the item id is checked.
            val selectedHandler = listener as OnNavListener
            val activity = selectedHandler.host as VideoMainBottomActivity
            val videoBadge = selectedHandler.videoBadge as BadgeDrawable
            val browserBadge = selectedHandler.browserBadge as BadgeDrawable
            // The shared counter rises once for each selection that has a listener, whether or not
            // the item id matches a branch below. Each branch then consults isCounterOdd.
            AdState.counter++
            val fragmentRef = Ref.ObjectRef<Any>()
            // Starts as a video fragment so the reference handed to TabAction is never empty. A
            // branch that shows a fragment directly overwrites it.
            fragmentRef.element = AllVideoFragment()
            when (item.itemId) {
                R.id.all_skits_fragment -> {
                    // When an ad is due, this branch neither tracks the page nor shows a fragment
                    // itself; showInterstitialAd receives the tab action and the shared fragmentRef
                    // instead.
                    if (VideoMainBottomActivity.isCounterOdd()) {
                        activity.showInterstitialAd(1914147957419544576L, true, TabAction(activity, fragmentRef, 1914148343283716096L) { VideoSkitsFragment() })
                    } else {
                        // On the path without an interstitial, the placement id is stored on the
                        // activity before showLocalNative runs, so the native ad sees this tab's
                        // id. Every tab branch keeps the same order.
                        activity.adPlacementId = 1914148343283716096L
                        activity.showLocalNative()
                        val fragment = VideoSkitsFragment()
                        fragmentRef.element = fragment
                        activity.showFragment(fragment)
                    }
                }

                R.id.all_video_fragment -> {
                    // The video and browser tabs clear their badge on every selection, before the
                    // ad decision is made. The other tabs have no badge to clear.
                    videoBadge.isVisible = false
                    if (VideoMainBottomActivity.isCounterOdd()) {
                        activity.showInterstitialAd(1894294944276156416L, true, TabAction(activity, fragmentRef, 1894294234123735040L) { AllVideoFragment() })
                    } else {
                        activity.adPlacementId = 1894294234123735040L
                        activity.showLocalNative()
                        val fragment = AllVideoFragment()
                        fragmentRef.element = fragment
                        activity.showFragment(fragment)
                    }
                }

                R.id.all_browser_fragment -> {
                    browserBadge.isVisible = false
                    if (VideoMainBottomActivity.isCounterOdd()) {
                        activity.showInterstitialAd(1894297236445335552L, true, TabAction(activity, fragmentRef, 1894297447191547904L) { AllBrowserFragment() })
                    } else {
                        activity.adPlacementId = 1894297447191547904L
                        activity.showLocalNative()
                        val fragment = AllBrowserFragment()
                        fragmentRef.element = fragment
                        activity.showFragment(fragment)
                    }
                }

                R.id.all_audio_fragment -> {
                    if (VideoMainBottomActivity.isCounterOdd()) {
                        activity.showInterstitialAd(1894299269679157248L, true, TabAction(activity, fragmentRef, 1894298953266630656L) { AllAudioFragment() })
                    } else {
                        activity.adPlacementId = 1894298953266630656L
                        activity.showLocalNative()
                        val fragment = AllAudioFragment()
                        fragmentRef.element = fragment
                        activity.showFragment(fragment)
                    }
                }

                R.id.all_wall_fragment -> {
                    if (VideoMainBottomActivity.isCounterOdd()) {
                        activity.showInterstitialAd(1894308472047276032L, true, TabAction(activity, fragmentRef, 1894297447191547904L) { AllWallPaperFragment() })
                    } else {
                        activity.adPlacementId = 1894297447191547904L
                        activity.showLocalNative()
                        val fragment = AllWallPaperFragment()
                        fragmentRef.element = fragment
                        activity.showFragment(fragment)
                    }
                }
            }
        }
        return false
    }

    override fun cleanup() {
    }

    override fun onStopped() {

    }

    override fun onSearch(text: String?) {
        val activity = target as VideoBrowserActivity
        // Both paths rebuild the full default browser list and pass either it or a filtered copy
        // to updateVisibility, so the result never depends on an earlier query.
        val items = VideoBrowserActivity.createDefaultBrowsers()
        // Null and empty text both show the unfiltered list.
        if (TextUtils.isEmpty(text)) {
            VideoBrowserActivity.updateVisibility(activity, items)
        } else {
            val filteredItems = items.stream()
                ?.filter(QueryFilter(FilterFunction(text, 24), 21))
                ?.collect(
                    Collectors.toList()
                ) as ArrayList<BrowserModel>
            VideoBrowserActivity.updateVisibility(activity, filteredItems)
        }
    }

    /**
     * Reads the binary payload of one element into the reader. For ids 161 and 163, blockState
     * makes the block header step resumable. State 0 means the track number is still unread, 1
     * means the track number is read but the rest of the header is not, and 2 means sizes and
     * timing are known and samples are being written.
     */
    @Throws(IOException::class)
    fun parseElementData(type: Int, contentSize: Int, input: ExtractorInput) {
        val reader = target as MatroskaReader
        val tracks = reader.tracks
        when (type) {
            161, 163 -> {
                if (reader.blockState == 0) {
                    // Reads the track number as a variable-length integer of at most 8 bytes. Its
                    // byte length is kept because every later size calculation subtracts it.
                    reader.blockTrackNumber = reader.varintReader.readVarint(
                        input,
                        false,
                        true,
                        8
                    ).toInt()
                    reader.blockTrackNumberLength = reader.varintReader.lastLength
                    // The duration resets for each new block. handleLongElement fills it again
                    // when it receives id 155.
                    reader.blockDurationUs = C.TIME_UNSET
                    reader.blockState = 1
                    // Empties scratch so readScratch counts this block's header bytes from zero.
                    reader.scratch.reset(0)
                }
                val currentTrack = tracks[reader.blockTrackNumber]
                if (currentTrack == null) {
                    // The track number bytes are already consumed, so only the rest of the element
                    // is skipped. State returns to 0 for the next block.
                    input.skipFully(contentSize - reader.blockTrackNumberLength)
                    reader.blockState = 0
                    return
                }
                // Requires the track's output to be set. A null output throws here, before any
                // header byte after the track number is read.
                currentTrack.output!!
                if (reader.blockState == 1) {
                    // Three header bytes follow the track number: two for the timecode and one for
                    // flags.
                    reader.readScratch(input, 3)
                    // Bits 1 and 2 of the flags byte give the lacing mode. For flags 0x86, (0x86
                    // and 0x06) shr 1 gives 3, which is EBML lacing.
                    val lacing = reader.scratch.data[2].toInt() and 0x06 shr 1
                    if (lacing == 0) {
                        reader.blockSampleCount = 1
                        // The size array is reused across blocks and replaced only when it is too
                        // small.
                        var sampleSizes = reader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            sampleSizes = IntArray(1.coerceAtLeast(sampleSizes.size * 2))
                        }
                        reader.blockSampleSizes = sampleSizes
                        // The single sample fills the rest of the element. With contentSize 100
                        // and a one-byte track number, its size is 100 - 1 - 3 = 96.
                        sampleSizes[0] = contentSize - reader.blockTrackNumberLength - 3
                    } else {
                        reader.readScratch(input, 4)
                        // The fourth header byte stores the sample count minus one, so a value of
                        // 2 means 3 samples.
                        reader.blockSampleCount = (reader.scratch.data[3].toInt() and 0xFF) + 1
                        var sampleSizes = reader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(reader.blockSampleCount)
                        } else if (sampleSizes.size < reader.blockSampleCount) {
                            // A too-small array grows to the larger of the needed count and double
                            // its current size. With 4 slots and 5 samples the new array has 8
                            // slots; with 4 slots and 11 samples it has 11.
                            sampleSizes = IntArray(
                                reader.blockSampleCount.coerceAtLeast(
                                    sampleSizes.size * 2
                                )
                            )
                        }
                        reader.blockSampleSizes = sampleSizes
                        if (lacing == 2) {
                            // Fixed-size lacing: every sample has the same size.
                            val lacedSize =
                                contentSize - reader.blockTrackNumberLength - 4
                            // Integer division drops any remainder. With contentSize 100, a
                            // one-byte track number and 3 samples, each sample gets 95 / 3 = 31
                            // bytes.
                            Arrays.fill(
                                sampleSizes,
                                0,
                                reader.blockSampleCount,
                                lacedSize / reader.blockSampleCount
                            )
                        } else if (lacing == 1) {
                            // Xiph lacing: each size is a run of 0xFF bytes plus one final byte.
                            var lacedSize = 0
                            // headerSize counts the header bytes read so far. It starts after the
                            // four fixed bytes and rises by one for each size byte read.
                            var headerSize = 4
                            for (i in 0 until reader.blockSampleCount - 1) {
                                sampleSizes[i] = 0
                                var extraSizeByte: Int
                                do {
                                    // readScratch takes a running total, so the byte just added
                                    // sits at index headerSize - 1.
                                    reader.readScratch(input, ++headerSize)
                                    extraSizeByte =
                                        reader.scratch.data[headerSize - 1].toInt() and 0xFF
                                    // Bytes 0xFF then 0x10 add up to 255 + 16 = 271. Any byte
                                    // below 0xFF ends the size.
                                    sampleSizes[i] += extraSizeByte
                                } while (extraSizeByte == 0xFF)
                                lacedSize += sampleSizes[i]
                            }
                            // The last sample has no stored size and takes whatever remains after
                            // the header and the other samples.
                            sampleSizes[reader.blockSampleCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerSize - lacedSize
                        } else if (lacing == 3) {
                            // EBML lacing: first size is absolute, the rest are signed deltas.
                            var lacedSize = 0
                            var headerSize = 4
                            for (i in 0 until reader.blockSampleCount - 1) {
                                sampleSizes[i] = 0
                                reader.readScratch(input, ++headerSize)
                                // The highest set bit of the first byte marks how many more bytes
                                // the number has. A zero byte has no marker and cannot be decoded.
                                val firstByte = reader.scratch.data[headerSize - 1].toInt()
                                if (firstByte == 0) {
                                    throw MalformedMediaException.malformed(null, "No valid varint length mask found")
                                }
                                var length = 0
                                while (length < 8) {
                                    // Tests bits from 0x80 downward. length ends as the number of
                                    // extra bytes, so a first byte of 0x40 gives length 1.
                                    val b = 1 shl 8 - length - 1
                                    if (firstByte and b != 0) {
                                        // Masking with the inverse of b removes the marker bit,
                                        // and 0xFF drops the sign extension carried over from the
                                        // byte.
                                        var vintValue = firstByte.toLong() and b.toLong()
                                            .inv() and 0xFF.toLong()
                                        reader.readScratch(
                                            input,
                                            headerSize + length
                                        )
                                        for (j in headerSize until headerSize + length) {
                                            vintValue =
                                                vintValue shl 8 or (reader.scratch.data[j].toLong() and 0xFF)
                                        }
                                        if (i > 0) {
                                            // Sizes after the first are signed deltas stored with
                                            // a bias of 2^(6 + 7 * length) - 1. Bytes 0x40 0x64
                                            // give a first size of 100. A next byte of 0x9E gives
                                            // 30 - 63 = -33, so that sample is 67 bytes.
                                            vintValue -= (1L shl 6 + 7 * length) - 1
                                        }
                                        headerSize += length
                                        // The range is checked on the Long before toInt, so a
                                        // value that would wrap is rejected instead of stored.
                                        if (vintValue < Int.MIN_VALUE || vintValue > Int.MAX_VALUE) {
                                            throw MalformedMediaException.malformed(null, "EBML lacing sample size out of range.")
                                        }
                                        // Adds the delta to the previous sample's size. The first
                                        // sample's value is used as it is.
                                        sampleSizes[i] = vintValue.toInt() + if (i == 0) 0 else sampleSizes[i - 1]
                                        lacedSize += sampleSizes[i]
                                        // break ends the marker search once a size is decoded.
                                        break
                                    }
                                    length++
                                }
                            }
                            sampleSizes[reader.blockSampleCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerSize - lacedSize
                        } else {
                            throw MalformedMediaException.malformed(null, "Unexpected lacing value: $lacing")
                        }
                    }
                    // Signed 16-bit timecode relative to the cluster.
                    val timecode =
                        reader.scratch.data[0].toInt() shl 8 or (reader.scratch.data[1].toInt() and 0xFF)
                    // The first timecode byte keeps its sign while the second is masked, so bytes
                    // 0xFF 0xFE give -2. The block then starts 2 timecode units before the cluster
                    // time set by id 231.
                    reader.blockTimeUs =
                        reader.scaleTimecodeToUs(timecode.toLong()) + reader.clusterTimecodeUs
                    // A block is flagged 1 when its track type is 2, or, for id 163, when bit 0x80
                    // of the flags byte is set. Otherwise the flag is 0.
                    reader.blockFlags =
                        if (currentTrack.type ==
                            2 || type == 163 && (reader.scratch.data[2].toInt() and 0x80) == 0x80
                        ) 1 else 0
                    reader.blockState = 2
                    // Stored on the reader, so the loops below continue from whatever index it
                    // holds.
                    reader.blockSampleIndex = 0
                }
                // For id 163, each sample is committed right after it is written, and the state
                // then returns to 0. Sample times step by the track's default duration. For
                // example, blockTimeUs 1000000, a default duration of 20000000 ns and index 2 give
                // 1000000 + 40000 = 1040000.
                if (type == 163) {
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        val sampleSize = reader.writeSampleData(
                            input,
                            currentTrack,
                            reader.blockSampleSizes!![reader.blockSampleIndex],
                            false
                        )
                        reader.commitSample(
                            currentTrack,
                            reader.blockTimeUs + reader.blockSampleIndex * currentTrack.defaultSampleDurationNs / 1000,
                            reader.blockFlags,
                            sampleSize,
                            0
                        )
                        reader.blockSampleIndex++
                    }
                    reader.blockState = 0
                } else {
                    // For id 161, the written lengths replace the parsed sizes and blockState
                    // stays at 2. Nothing is committed here, and the 165 branch depends on that
                    // state to keep additional data for this block.
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        val sampleIndex = reader.blockSampleIndex
                        val sampleSizes = reader.blockSampleSizes!!
                        sampleSizes[sampleIndex] = reader.writeSampleData(
                            input,
                            currentTrack,
                            sampleSizes[sampleIndex],
                            true
                        )
                        reader.blockSampleIndex++
                    }
                }
                return
            }

            165 -> {
                if (reader.blockState == 2) {
                    val currentTrack = tracks[reader.blockTrackNumber]
                    // Additional data is kept only for blockAdditionalId 4 on a track whose
                    // codecId is V_VP9. The buffer is sized to the element before the read.
                    if (reader.blockAdditionalId != 4 || "V_VP9" != currentTrack.codecId) {
                        input.skipFully(contentSize)
                    } else {
                        reader.blockAdditionalData.reset(contentSize)
                        input.readFully(
                            reader.blockAdditionalData.data,
                            0,
                            contentSize,
                            false
                        )
                    }
                }
                return
            }

            16877 -> {
                reader.assertInTrackEntry(type)
                val currentTrack = reader.currentTrack
                // 'dvvC' or 'dvcC'
                if (currentTrack.blockAddIdType == 1685485123
                    || currentTrack.blockAddIdType == 1685480259
                ) {
                    // The array is attached to the track first and then filled by the read, so the
                    // track ends up holding the filled bytes.
                    val configBytes = ByteArray(contentSize)
                    currentTrack.dolbyVisionConfigBytes = configBytes
                    input.readFully(configBytes, 0, contentSize, false)
                } else {
                    input.skipFully(contentSize)
                }
                return
            }

            // The track-entry check runs before any byte of the element is read, and the read
            // bytes become the current track's stripped bytes.
            16981 -> {
                reader.assertInTrackEntry(type)
                val strippedBytes = ByteArray(contentSize)
                reader.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(
                    strippedBytes,
                    0,
                    contentSize,
                    false
                )
                return
            }
            18402 -> {
                // Unlike the other track fields, the key is read before the track-entry check. It
                // is then stored as AES-CTR crypto data with both pattern block counts set to 0.
                val encryptionKey = ByteArray(contentSize)
                input.readFully(encryptionKey, 0, contentSize, false)
                reader.assertInTrackEntry(type)
                reader.currentTrack.cryptoData =
                    TrackOutput.CryptoData(C.CRYPTO_MODE_AES_CTR,
                        encryptionKey, 0, 0
                    )
                return
            }
            21419 -> {
                // The id is right-aligned in a zeroed buffer, so fewer bytes still read as a
                // big-endian number. contentSize 2 with bytes 0x12 0x34 gives 0x00001234.
                // contentSize must be at most 4, or the read offset 4 - contentSize goes negative.
                Arrays.fill(
                    reader.seekEntryIdBytes.data,
                    0.toByte()
                )
                input.readFully(
                    reader.seekEntryIdBytes.data, 4
                            - contentSize, contentSize, false
                )
                reader.seekEntryIdBytes.setPosition(0)
                reader.seekEntryId =
                    reader.seekEntryIdBytes.readUnsignedInt()
                        .toInt()
                return
            }
            25506 -> {
                reader.assertInTrackEntry(type)
                val codecPrivate = ByteArray(contentSize)
                reader.currentTrack.codecPrivate = codecPrivate
                input.readFully(
                    codecPrivate,
                    0,
                    contentSize,
                    false
                )
                return
            }
            30322 -> {
                reader.assertInTrackEntry(type)
                val projectionData = ByteArray(contentSize)
                reader.currentTrack.projectionData = projectionData
                input.readFully(
                    projectionData,
                    0,
                    contentSize,
                    false
                )
                return
            }
            else -> throw MalformedMediaException.malformed(null, "Unexpected id: $type")
        }
    }

    /**
     * Fills buffer from index 0 with up to length bytes, looping because a single read may return
     * fewer. When the stream ends after some data, the short count is returned: length 10 on a
     * stream holding 4 bytes returns 4. A length of 0 returns 0 without touching the stream.
     */
    @Throws(IOException::class)
    override fun readBytes(length: Int, buffer: ByteArray): Int {
        var totalRead = 0
        var lastReadResult = 0
        val targetStream = (target as InputStream)

        // 循环读取，直到达到 length 或流结束
        while (totalRead < length) {
            lastReadResult = targetStream.read(buffer, totalRead, length - totalRead)
            // 返回 -1 表示 EOF
            if (lastReadResult == -1) {
                break
            }
            totalRead += lastReadResult
        }

        // 一个字节都没读到且流已结束时抛出异常
        if (totalRead == 0 && lastReadResult == -1) {
            throw EndOfDataException()
        }

        return totalRead
    }

    /**
     * Searches every package fragment collected for the class's package and returns the first
     * match found by a DeserializedFragment's own lookup. Fragments of other kinds are passed
     * over, and no match gives null.
     */
    override fun findKotlinClass(classId: ClassIdentity): ClassRecord? {
        val packageFqName =
            classId.packageFqName
        val packageFragments =
            FragmentLookup.collectFragments(
                target as FragmentProvider,
                packageFqName
            )
        for (packageFragment in packageFragments) {
            if (packageFragment is DeserializedFragment) {
                val foundClass = packageFragment.classDataLookup.findKotlinClass(classId)
                if (foundClass != null) {
                    return foundClass
                }
            }
        }
        return null
    }

    /**
     * Sets up reader state for an element from its id, content position and size. The reader's
     * output must already be set, and ids not listed do nothing.
     */
    @Throws(MalformedMediaException::class)
    fun parseSegmentElement(id: Int, contentPosition: Long, contentSize: Long) {
        val reader = target as MatroskaReader
        Assertions.checkStateNotNull(reader.output)
        when (id) {
            160 -> {
                // Clears per-group state so values from the previous group do not carry over. In
                // handleLongElement, ids 251 and 30114 set these fields again.
                reader.blockHasReferenceBlock = false
                reader.blockDiscardPaddingNs = 0L
            }
            174 -> {
                // Starts a fresh current track with defaults that the value handlers later
                // overwrite. Fields left at Format.NO_VALUE or -1.0f keep those values unless the
                // file supplies them.
                val track = MatroskaTrack()
                track.width = Format.NO_VALUE
                track.height = Format.NO_VALUE
                track.displayWidth = Format.NO_VALUE
                track.displayHeight = Format.NO_VALUE
                track.displayUnit = 0
                track.projectionType = Format.NO_VALUE
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = Format.NO_VALUE
                track.hasColorInfo = false
                track.colorTransfer = Format.NO_VALUE
                track.colorSpace = Format.NO_VALUE
                track.colorRange = Format.NO_VALUE
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = Format.NO_VALUE
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                reader.currentTrack = track
            }
            187 -> {
                // Re-arms recording so that id 241 in handleLongElement takes the next cue cluster
                // position.
                reader.seenClusterPosition = false
            }
            19899 -> {
                // -1 marks both seek entry values as not yet read. Ids 21419 and 21420 fill them.
                reader.seekEntryId = -1
                reader.seekEntryPosition = -1L
            }
            20533 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.hasContentEncryption = true
            }
            21968 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
            }
            408125543 -> {
                val segmentContentPosition = reader.segmentContentPosition
                // A second element at a different content position throws. The same position is
                // accepted again, so the element can be reprocessed.
                if (segmentContentPosition != -1L && segmentContentPosition != contentPosition) {
                    throw MalformedMediaException.malformed(null, "Multiple Segment elements not supported")
                }
                reader.segmentContentPosition = contentPosition
                reader.segmentContentSize = contentSize
            }
            475249515 -> {
                // Fresh growable arrays receive cue times from id 179 and cluster positions from
                // id 241.
                reader.cueTimesUs = GrowableLongArray(1)
                reader.cueClusterPositions = GrowableLongArray(1)
            }
            // Acts only until a seek map has been sent. When cues are wanted and their position is
            // known, a cues seek is marked pending instead. Otherwise an unseekable map with the
            // current duration is sent, once.
            524531317 -> if (!reader.seekMapSent) {
                if (reader.seekForCues && reader.cuesContentPosition != -1L) {
                    reader.pendingCuesSeek = true
                } else {
                    reader.output.seekMap(SeekMap.Unseekable(reader.durationUs))
                    reader.seekMapSent = true
                }
            }
        }
    }

    /**
     * Adds the id to the collector only when the value is true. False values are dropped.
     */
    fun handleBooleanElement(id: Int, value: Boolean) {
        val collector = target as FlagCollector
        if (value) {
            collector.add(id)
        }
    }

    /**
     * Wraps the LoaderModelCache that the kind 22 constructor placed in target.
     */
    override fun createAdapter(registry: LoaderRegistry): DataLoader {
        return CachedModelLoader(target as LoaderModelCache)
    }

    /**
     * Reports the network failure to the download task with code 30000 and the exception's
     * message, which may be null.
     */
    override fun fxn(
        call: NetCall,
        e: IOException
    ) {
        val msg: String? = e.message
        FileDownloadTask.notifyFailure(target as FileDownloadTask, 30000, msg)
    }

    /**
     * Kind 25 forwards to the rewarded loader's listener. Any other kind forwards to the rewarded
     * interstitial loader's listener.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            25 -> {
                val loader = target as RewardedAdLoader
                loader.rewardListener.onUserEarnedReward()
            }

            else -> {
                val loader = target as RewardedInterstitialLoader
                loader.rewardListener.onUserEarnedReward()
            }
        }
    }

    /**
     * Applies one numeric element to the reader. Version and encoding ids accept only the listed
     * values and throw on anything else. Track fields first check that a track entry is open. A
     * few ids set block, cluster, cue or seek state directly, and unknown ids are ignored.
     */
    @Throws(MalformedMediaException::class)
    fun handleLongElement(id: Int, value: Long) {
        val reader = target as MatroskaReader

        when (id) {
            20529 -> if (value != 0L) {
                throw MalformedMediaException.malformed(null, "ContentEncodingOrder $value not supported")
            }

            20530 -> if (value != 1L) {
                throw MalformedMediaException.malformed(null, "ContentEncodingScope $value not supported")
            }

            21945 -> {
                reader.assertInTrackEntry(id)
                // The file's range code 1 is the limited range and 2 the full range. Other values
                // leave the track default of -1.
                when (value.toInt()) {
                    1 -> reader.currentTrack.colorRange = C.COLOR_RANGE_LIMITED
                    2 -> reader.currentTrack.colorRange = C.COLOR_RANGE_FULL
                }
            }

            21946 -> {
                reader.assertInTrackEntry(id)
                val colorTransfer: Int
                when (value.toInt()) {
                    // Codes 1, 6 and 7 all map to SDR, 16 maps to ST2084 and 18 maps to HLG.
                    1, 6, 7 -> colorTransfer = C.COLOR_TRANSFER_SDR
                    16 -> colorTransfer = C.COLOR_TRANSFER_ST2084
                    18 -> colorTransfer = C.COLOR_TRANSFER_HLG
                    else -> colorTransfer = Format.NO_VALUE
                }
                // Unmapped values leave the existing colorTransfer in place.
                if (colorTransfer != Format.NO_VALUE) {
                    reader.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                reader.assertInTrackEntry(id)
                // Color info is marked present even when the primaries value cannot be mapped.
                reader.currentTrack.hasColorInfo = true
                val colorSpace =
                    ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != Format.NO_VALUE) {
                    reader.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            131 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.type = value.toInt()
            }

            136 -> {
                reader.assertInTrackEntry(id)
                // Only exactly 1 sets the flag; 0 or any other value clears it.
                reader.currentTrack.flagDefault = value == 1L
            }

            155 -> {
                // parseElementData resets this to unset at the start of each new block.
                reader.blockDurationUs =
                    reader.scaleTimecodeToUs(value)
            }

            159 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.width = value.toInt()
            }

            179 -> {
                reader.assertInCues(id)
                // Requires a cues context. Each cue time is appended in the order received.
                reader.cueTimesUs.add(
                    reader.scaleTimecodeToUs(value)
                )
            }

            186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.height = value.toInt()
            }

            215 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.number = value.toInt()
            }

            231 -> {
                // parseElementData adds this time to each block's relative timecode.
                reader.clusterTimecodeUs =
                    reader.scaleTimecodeToUs(value)
            }

            238 -> reader.blockAdditionalId = value.toInt()

            241 -> {
                // Only the first cluster position after id 187 re-arms the flag is recorded, so
                // each cue point contributes one position.
                if (!reader.seenClusterPosition) {
                    reader.assertInCues(id)
                    reader.cueClusterPositions.add(value)
                    reader.seenClusterPosition = true
                }
            }
            // Cleared again by id 160 in parseSegmentElement.
            251 -> reader.blockHasReferenceBlock = true
            16871 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.blockAddIdType = value.toInt()
            }
            16980 -> if (value != 3L) {
                throw MalformedMediaException.malformed(
                    null, "ContentCompAlgo $value not supported"
                )
            }
            // Read versions 1 and 2 pass, and any other value throws.
            17029 -> if (value < 1L || value > 2L) {
                throw MalformedMediaException.malformed(
                    null, "DocTypeReadVersion $value not supported"
                )
            }
            17143 -> if (value != 1L) {
                throw MalformedMediaException.malformed(
                    null, "EBMLReadVersion $value not supported"
                )
            }
            18401 -> if (value != 5L) {
                throw MalformedMediaException.malformed(
                    null, "ContentEncAlgo $value not supported"
                )
            }
            18408 -> if (value != 1L) {
                throw MalformedMediaException.malformed(
                    null, "AESSettingsCipherMode $value not supported"
                )
            }
            // Seek positions are relative to the segment content. A value of 4096 with content
            // starting at 48 gives 4144. The segment position from id 408125543 must be set before
            // this id arrives.
            21420 -> reader.seekEntryPosition =
                value + reader.segmentContentPosition

            21432 -> {
                val stereoMode = value.toInt()
                reader.assertInTrackEntry(id)
                // Only codes 0, 1, 3 and 15 are mapped. Other codes leave the default of -1.
                when (stereoMode) {
                    0 -> reader.currentTrack.stereoMode = C.STEREO_MODE_MONO
                    1 -> reader.currentTrack.stereoMode = C.STEREO_MODE_LEFT_RIGHT
                    3 -> reader.currentTrack.stereoMode = C.STEREO_MODE_TOP_BOTTOM
                    15 -> reader.currentTrack.stereoMode = C.STEREO_MODE_STEREO_MESH
                }
            }

            21680 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayWidth = value.toInt()
            }
            21682 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayUnit = value.toInt()
            }
            21690 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayHeight = value.toInt()
            }
            21930 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagForced = value == 1L
            }
            21998 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }
            22186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.codecDelayNs = value
            }
            22203 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.seekPreRollNs = value
            }
            25188 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.audioBitDepth = value.toInt()
            }
            30114 -> reader.blockDiscardPaddingNs = value
            30321 -> {
                reader.assertInTrackEntry(id)
                // Codes 0 to 3 map in order to rectangular, equirectangular, cubemap and mesh.
                // Other codes leave the track default.
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = C.PROJECTION_RECTANGULAR
                    1 -> reader.currentTrack.projectionType = C.PROJECTION_EQUIRECTANGULAR
                    2 -> reader.currentTrack.projectionType = C.PROJECTION_CUBEMAP
                    3 -> reader.currentTrack.projectionType = C.PROJECTION_MESH
                }
            }
            2352003 -> {
                reader.assertInTrackEntry(id)
                // Stored in nanoseconds. parseElementData divides by 1000 when it steps sample
                // times within a block.
                reader.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            // Stored as given, with no range check.
            2807729 -> reader.timecodeScale = value
            else -> {}
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {

    }

    /**
     * Moves the position back to 0 without changing the limit, so the same bytes can be read
     * again. The cast makes the call bind to Buffer.position(int), the signature every Java
     * runtime has.
     */
    override fun rewindAndGet(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * Finishes the activity held in target. Kind 9 expects VideoMainActivity; any other kind
     * expects VideoMainBottomActivity.
     */
    override fun onResult(errorMessage: String) {
        when (kind) {
            9 -> {
                val activity = target as VideoMainActivity
                activity.finish()
            }

            else -> {
                val activity = target as VideoMainBottomActivity
                activity.finish()
            }
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // Big-endian, with the first byte high: 0x12 then 0x34 gives 0x1234 = 4660. End of stream
        // on either byte throws.
        val firstByte = readUnsignedByte()
        val secondByte = readUnsignedByte()
        return firstByte.toInt() shl 8 or secondByte.toInt()
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        // InputStream.read returns 0 to 255, or -1 at the end. -1 becomes EndOfDataException, and
        // any other value fits in a Short.
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfDataException()
        }
        return read.toShort()
    }

    /**
     * Marks the ad as showing on the activity chosen by kind and posts message 6 to its handler
     * after the configured number of seconds. dfznkqcbgztnj 3 gives 3000 ms, and a missing config
     * gives 5000 ms. Kinds 3, 5, 8, 13 and 14 each have their own activity; any other kind expects
     * VideoWallerPaperResultActivity.
     */
    override fun onFinish() {
        when (kind) {
            3 -> {
                val activity = target as AudioListActivity
                // The flag is set before the message is posted. onSkip is the matching reset
                // for the same kind.
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }

            5 -> {
                val activity = target as SkitsEpisodesActivity
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }

            8 -> {
                val activity = target as VideoBrowserViewActivity
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }

            13 -> {
                val activity = target as VideoPlayActivity
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }

            14 -> {
                val activity = target as VideoPresetsActivity
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }

            else -> {
                val activity = target as VideoWallerPaperResultActivity
                activity.adShowing = true
                activity.handler.sendEmptyMessageDelayed(
                    6,
                    (AdState.videoConfig?.dfznkqcbgztnj ?: 5) * 1000L,
                )
            }
        }
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        // A negative count skips nothing and returns 0.
        if (n < 0) return 0
        var remaining = n
        // Loops because skip may move fewer bytes than asked. The return value is the number of
        // bytes actually passed: asking for 10 on a stream with 6 left returns 6.
        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                // 如果跳过失败，尝试读取一个字节
                if ((target as InputStream).read() == -1) {
                    break // 流结束
                }
                // A byte read in place of a skip still counts as one byte skipped.
                remaining--
            }
        }
        return n - remaining
    }

    /**
     * Clears the flag that onFinish set for the same kind. The kind-to-activity table matches
     * onFinish, again with VideoWallerPaperResultActivity as the default.
     */
    override fun onSkip() {
        when (kind) {
            3 -> {
                val activity = target as AudioListActivity
                activity.adShowing = false
            }

            5 -> {
                val activity = target as SkitsEpisodesActivity
                activity.adShowing = false
            }

            8 -> {
                val activity = target as VideoBrowserViewActivity
                activity.adShowing = false
            }

            13 -> {
                val activity = target as VideoPlayActivity
                activity.adShowing = false
            }

            14 -> {
                val activity = target as VideoPresetsActivity
                activity.adShowing = false
            }

            else -> {
                val activity = target as VideoWallerPaperResultActivity
                activity.adShowing = false
            }
        }
    }

    /**
     * Starts an ad load on the activity chosen by kind only when that activity is not already
     * loading, so repeated callbacks do not start overlapping loads. Kinds 4, 6, 11, 12 and 15
     * each have their own activity; any other kind expects VideoWallerPaperPreviewActivity.
     */
    override fun onLoaded() {
        when (kind) {
            4 -> {
                val activity = target as SkitsAllViewActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

            6 -> {
                val activity = target as VideoAudioPlayRecordActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

            11 -> {
                val activity = target as VideoMenuActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

            12 -> {
                val activity = target as VideoMusicActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

            15 -> {
                val activity = target as VideoSkitsActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

            else -> {
                val activity = target as VideoWallerPaperPreviewActivity
                if (!activity.adLoading) {
                    activity.loadAd()
                }
            }

        }
    }

    /**
     * Streams a response body into the task's output file, starting at the already downloaded
     * length so a partial file is extended. Failures go through notifyFailure with a code: 30002
     * for no response, the response's own values when it is not ok, 30003 when there is no stream,
     * and 30001 for anything thrown while reading or writing. Completion is decided in finally.
     */
    override fun fxn(
        call: NetCall,
        response: zu?
    ) {

        val downloadTask = target as FileDownloadTask
        if (response == null) {
            FileDownloadTask.notifyFailure(downloadTask, 30002, "response is empty")
            return
        }
        var inputStream: InputStream? = null
        var responseBody: ckl? = null
        try {
            // The result is kept on the task because the completion check in finally reads it
            // again.
            downloadTask.responseOk = response.hm()
            if (!downloadTask.responseOk) {
                FileDownloadTask.notifyFailure(downloadTask, response.gff(), response.rb())
            } else {
                responseBody = response.bh()
                if (downloadTask.responseOk && responseBody != null) {
                    // Adds the bytes already on disk, so totalLength is the length the target file
                    // should reach when done.
                    downloadTask.totalLength = responseBody.fxn() + downloadTask.downloadedLength
                    inputStream = responseBody.gff()
                }
                if (inputStream != null) {
                    val bufferSize = 8 * 1024
                    // tempChunkIndex counts the unwritten bytes already in buffer. Each read
                    // appends after them, into the space that is left.
                    var tempChunkIndex = 0
                    val buffer = ByteArray(bufferSize)
                    // File offset for the next write. It starts at the resume point and grows by
                    // each flushed chunk.
                    var seek = downloadTask.downloadedLength
                    var read: Int
                    var count: Long = 0
                    while ((inputStream.read(
                            buffer,
                            tempChunkIndex,
                            bufferSize - tempChunkIndex
                        )
                            .also { read = it }) != -1
                    ) {
                        tempChunkIndex += read
                        count += read.toLong()
                        // Flush after every full buffer and at the end of the expected content.
                        val progressUpdated =
                            count % bufferSize == 0L || count == (downloadTask.totalLength - downloadTask.downloadedLength)
                        downloadTask.callback.rmu()
                        downloadTask.callback.xdg()
                        // Example: resuming at 1000 of 20000 expects 19000 bytes, so flushes
                        // happen when count reaches 8192, 16384 and 19000, writing 8192, 8192 and
                        // 2616 bytes.
                        if (progressUpdated) {
                            // The seek and write run while holding the task's fileLock, so they
                            // are not interleaved with other code that takes the same lock.
                            synchronized(downloadTask.fileLock) {
                                val outputFile = downloadTask.outputFile
                                val position = seek.toInt()
                                downloadTask.callback.rmu()
                                try {
                                    outputFile!!.seek(position.toLong())
                                    outputFile.write(buffer, 0, tempChunkIndex)
                                } catch (e: Throwable) {
                                    // A failed write ends the download through the catch below.
                                    throw e
                                }
                                seek += tempChunkIndex.toLong()
                                tempChunkIndex = 0
                            }
                        }
                    }
                    downloadTask.callback.xdg()
                } else {
                    FileDownloadTask.notifyFailure(downloadTask, 30003, "input_stream is empty")
                }
            }
        } catch (e: Throwable) {
            // Any throwable, including an I/O error from a write, reports code 30001, and finally
            // still runs afterwards.
            FileDownloadTask.notifyFailure(downloadTask, 30001, e.message)
        } finally {
            // The stream, body and response are closed in that order whether or not an error
            // occurred. Errors during this cleanup are ignored.
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
                if (responseBody != null) {
                    responseBody.close()
                }
                response.close()
                // Completion fires only when the response was ok and the file on disk holds
                // exactly totalLength bytes, so a stream that ended early does not count as
                // complete.
                if (downloadTask.responseOk && downloadTask.targetFile.length() == downloadTask.totalLength) {
                    FileDownloadTask.onDownloadComplete(downloadTask)
                }
            } catch (e: Throwable) {
            }
        }
    }
    //endregion

    companion object {
        /**
         * Copies content type, flags and usage into a platform builder. The capture policy is
         * applied only on API 29 and up, and the spatialization behavior only on 32 and up, so
         * older devices keep the builder's defaults.
         */
        private fun buildAudioAttributes(attributes: AudioAttributesSpec): Any {
            val builder =
                AudioAttributes.Builder().setContentType(attributes.contentType)
                    .setFlags(attributes.flags).setUsage(attributes.usage)
            val sdkInt = Util.SDK_INT
            if (sdkInt >= 29) {
                CapturePolicyCompat.apply(builder, attributes.allowedCapturePolicy)
            }
            if (sdkInt >= 32) {
                SpatializationCompat.apply(builder, attributes.spatializationBehavior)
            }
            return builder.build()
        }
    }
}
