/*
 * Persists the per-scene session through the shared DataStore-backed base repository under the
 * "scene_session_data" key, using SerializableSceneSessionData's serializer and mappers; it adds
 * no methods beyond what the base class provides.
 */
package com.evnovel.evnovel.session.data.scene

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.data.DataStoreSessionRepository
import com.evnovel.evnovel.session.domain.scene.ISceneSessionRepository
import com.evnovel.evnovel.session.domain.scene.SceneSession

// Implementation of the scene-scoped session repository.
class SceneSessionRepository(
    dataStoreManager: IDataStoreManager,
    logger: ILogger
) : DataStoreSessionRepository<SceneSession, SerializableSceneSessionData>(
    dataStoreManager, logger,
    "scene_session_data", SerializableSceneSessionData.serializer(), SerializableSceneSessionData::toDomain, SceneSession::toSerializable, TAG
), ISceneSessionRepository {

    companion object {
        /**
         * Log tag passed to the base class.
         */
        private const val TAG = "SceneSessionRepository"
    }
}
