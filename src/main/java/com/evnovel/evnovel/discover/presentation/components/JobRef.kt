/*
 * Holds a mutable reference to a coroutine Job, null until assigned.
 */
package com.evnovel.evnovel.discover.presentation.components

import kotlinx.coroutines.Job

internal class JobRef {
    var value: Job? = null
}
