/*
 * Provides the one Ktor HttpClient shared by the CDN sources, file downloads and callable
 * functions: OkHttp engine, JSON content negotiation that ignores unknown keys.
 */
package com.evnovel.evnovel.catalog.di

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.dsl.module

val networkModule = module {
    single<HttpClient> {
        HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
    }
}
