package com.lannorex.translatorai.voice.data

import com.lannorex.translatorai.voice.data.entities.VoiceTagEntity
import com.lannorex.translatorai.voice.di.VoiceModule
import com.lannorex.translatorai.voice.di.VoiceModule_ProvideVoiceTagDaoFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A recording's tags, through the DAO that the app's Hilt module builds. */
@RunWith(RobolectricTestRunner::class)
class VoiceTagDaoTest {

    private val dao = VoiceModule_ProvideVoiceTagDaoFactory.provideVoiceTagDao(
        VoiceModule(),
        RuntimeEnvironment.getApplication()
    )

    /** The DAO is blocking and Room refuses the main thread, so the app calls it on IO; so does this test. */
    @Test
    fun tagsAreStoredReplacedByIdAndDeletedByFileName() = runBlocking(Dispatchers.IO) {
        assertNull(dao.getTagByFileName("a.mp4"))

        dao.addTag(VoiceTagEntity(fileName = "a.mp4", tags = "[1200, 5400]", names = "[1, 2]"))
        dao.addTag(VoiceTagEntity(fileName = "b.mp4", tags = "[]", names = "[]"))
        val stored = dao.getTagByFileName("a.mp4")!!
        assertEquals("[1200, 5400]" to "[1, 2]", stored.tags to stored.names)

        dao.addTag(stored.copy(names = "[1, intro]"))
        assertEquals("[1, intro]", dao.getTagByFileName("a.mp4")!!.names)
        assertEquals(2, dao.getAllTags().size)

        dao.deleteByFileName("a.mp4")
        assertNull(dao.getTagByFileName("a.mp4"))
        assertEquals(listOf("b.mp4"), dao.getAllTags().map { it.fileName })
    }
}
