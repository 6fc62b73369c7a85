/*
 * Test helper: installs catalog scenes from the stub backend through the app's own metadata and
 * install use cases (files are not transferred, so no temp files are finalized).
 */
package com.evnovel.evnovel.library

import backend.StubBackend
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.InstallSceneUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext

/** Installs each scene (with its default effects) into the inventory. */
fun installScenes(vararg sceneIds: String) = runBlocking {
    StubBackend.start()
    val koin = GlobalContext.get()
    for (id in sceneIds) {
        val meta = (koin.get<GetDownloadMetadataForSceneUseCase>()(id) as Result.Success).data!!
        val result = koin.get<InstallSceneUseCase>()(
            id, meta.catalogScene, emptyList(), meta.combinedSoundBanks, meta.combinedMedia,
            meta.catalogVersion, meta.isInventoryInitialized,
        )
        assertTrue("install $id: $result", result is Result.Success)
    }
}
