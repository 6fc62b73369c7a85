/*
 * Keeps the tutorial's skip and completion flags in the app's DataStore.
 */
package com.evnovel.evnovel.tutorial.data

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.tutorial.domain.ITutorialRepository

/**
 * Each call goes straight to the DataStore manager under one of two fixed keys, and nothing is
 * cached here.
 */
class TutorialRepositoryImpl(private val dataStore: IDataStoreManager) : ITutorialRepository {
    /**
     * The skip flag is only ever written; this class offers no way to read it back.
     */
    override suspend fun setSkipTutorial(skip: Boolean) = dataStore.saveBooleanData(KEY_SKIP, skip)
    /**
     * Reads default to false, so a flag that was never saved reports the tour as not completed.
     */
    override fun observeTutorialCompleted() = dataStore.readBooleanData(KEY_COMPLETED, false)
    override suspend fun setTutorialCompleted(completed: Boolean) = dataStore.saveBooleanData(KEY_COMPLETED, completed)

    private companion object {
        // Renaming either key leaves values already saved under the old name unread.
        const val KEY_SKIP = "skip_tutorial"
        const val KEY_COMPLETED = "tutorial_completed"
    }
}
