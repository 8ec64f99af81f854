/*
 * A billing-library error type built on BillingException, optionally created with a code and
 * message.
 */
package com.miterio.translatorai.billing

class GoogleBillingLibraryException(
    code: Int? = null,
    message: String? = null,
) : BillingException()
