/*
 * Declares a sealed type for billing errors, with no subclasses declared here.
 */
package com.miterio.translatorai.billing

sealed class BillingException
