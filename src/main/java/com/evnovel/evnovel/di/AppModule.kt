/*
 * Registers the app shell's view model with Koin.
 */
package com.evnovel.evnovel.di

import com.evnovel.evnovel.AppViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Written out: AppViewModel takes more arguments than viewModelOf accepts.
    viewModel {
        AppViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
