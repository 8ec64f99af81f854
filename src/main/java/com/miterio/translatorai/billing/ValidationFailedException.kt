package com.miterio.translatorai.billing

/**
 * The billing server did not confirm a purchase: the request failed (its exception and message are
 * kept), or the verified purchase grants no premium (both null).
 */
class ValidationFailedException(
    val exception: Throwable? = null,
    val message: String? = null,
) : BillingException()
