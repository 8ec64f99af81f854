/*
 * Declares an empty final class, carrying no fields, methods or state of its own.
 */
package com.miterio.translatorai;

public final class TranslatorApp_ComponentTreeDeps {
}
