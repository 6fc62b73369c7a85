/*
 * Test helpers shared by the catalog, announcements and app config tests: serve an edited copy of
 * the stub backend's data, and renew one Koin module's singletons as a new launch would.
 */
package com.evnovel.evnovel.catalog

import backend.StubBackend
import java.io.File
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/** Restarts the stub backend on a copy of its data in [dir], with [edit] applied to [file]. */
fun serveEditedStubData(dir: File, file: String, edit: (String) -> String) {
    File("stubs/backend/data").copyRecursively(dir, overwrite = true)
    File(dir, file).let { it.writeText(edit(it.readText())) }
    StubBackend.stop()
    StubBackend.start(dataDir = dir)
}

/** Restarts the stub backend on its own data. */
fun serveDefaultStubData() {
    StubBackend.stop()
    StubBackend.start()
}

/** Drops [module]'s instances so the next get() builds new ones on the same Room and DataStore. */
fun relaunch(module: Module) {
    unloadKoinModules(module)
    loadKoinModules(module)
}
