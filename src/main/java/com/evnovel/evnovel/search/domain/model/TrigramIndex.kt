/*
 * Holds an array of search documents and a map from integer keys to int arrays, and overrides
 * data-class equality, hashing and printing so that arrays are compared by content, not by
 * reference. equals and hashCode both rely on the private postings helpers, so equal indexes
 * always hash alike. empty() gives an index with no docs and no postings.
 */
package com.evnovel.evnovel.search.domain.model

data class TrigramIndex(
    val docs: Array<SearchDoc>,
    val postings: Map<Int, IntArray>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrigramIndex

        if (!docs.contentEquals(other.docs)) return false
        if (!postingsContentEquals(other.postings)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = docs.contentHashCode()
        result = 31 * result + postingsContentHashCode()
        return result
    }

    private fun postingsContentEquals(other: Map<Int, IntArray>): Boolean {
        if (postings.size != other.size) return false
        for ((key, value) in postings) {
            // Sizes already match, so finding every key of this map in other also covers all of
            // other's keys.
            val otherValue = other[key] ?: return false
            if (!value.contentEquals(otherValue)) return false
        }
        return true
    }

    private fun postingsContentHashCode(): Int {
        var hash = 0
        for ((key, value) in postings) {
            // Summing per-entry values makes the hash independent of map iteration order, which
            // matches equals ignoring entry order.
            hash += key.hashCode() xor value.contentHashCode()
        }
        return hash
    }

    override fun toString(): String {
        return "TrigramIndex(docs=${docs.contentToString()}, postings=$postings)"
    }

    companion object {
        fun empty() = TrigramIndex(emptyArray(), emptyMap())
    }
}
