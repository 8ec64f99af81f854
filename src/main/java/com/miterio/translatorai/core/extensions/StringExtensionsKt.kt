/*
 * Gathers independent String and SpannableString extension helpers: language-code lookups,
 * whitespace and space splitting, Base64 encoding and decoding, data-URI image decoding, hex
 * digests, code masking, browser query building and span styling. Two large `when` tables take the
 * same short language codes; one turns a code into a language-region tag and the other into an
 * English display name. The three hash helpers all delegate to one private digest routine, so
 * output format and empty-input handling are shared. No function keeps state or depends on another
 * being called first, so each can be used alone.
 */
package com.miterio.translatorai.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Patterns
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import java.security.MessageDigest
import java.util.Base64

/**
 * Turns a short language code into a language-region tag by exact, case-sensitive matching, e.g.
 * "en" gives "en-US" and "pt" gives "pt-BR"; "zh" and "zh-CN" both give "zh-CN". A code with no
 * branch, such as "xx" or an already full tag like "de-DE", is returned unchanged, so the caller
 * always gets a non-empty result for non-empty input.
 */
fun String.getTextFromSpeak(): String {
    return when (this) {
        "af" -> "af-ZA" // Afrikaans
        "ar" -> "ar-SA" // Arabic
        "am" -> "am-ET" // Amharic
        "az" -> "az-AZ" // Azerbaijani
        "be" -> "be-BY" // Belarusian
        "bg" -> "bg-BG" // Bulgarian
        "bn" -> "bn-IN" // Bengali
        "bs" -> "bs-BA" // Bosnian
        "ca" -> "ca-ES" // Catalan
        "ceb" -> "ceb-PH" // Cebuano
        "co" -> "co-FR" // Corsican
        "cs" -> "cs-CZ" // Czech
        "cy" -> "cy-GB" // Welsh
        "da" -> "da-DK" // Danish
        "de" -> "de-DE" // German
        "el" -> "el-GR" // Greek
        "en" -> "en-US" // English
        "eo" -> "eo-EU" // Esperanto
        "es" -> "es-ES" // Spanish
        "et" -> "et-EE" // Estonian
        "eu" -> "eu-ES" // Basque
        "fa" -> "fa-IR" // Persian
        "fi" -> "fi-FI" // Finnish
        "fil" -> "fil-PH" // Filipino
        "fr" -> "fr-FR" // French
        "fy" -> "fy-NL" // Frisian
        "ga" -> "ga-IE" // Irish
        "gd" -> "gd-GB" // Scots Gaelic
        "gl" -> "gl-ES" // Galician
        "gu" -> "gu-IN" // Gujarati
        "ha" -> "ha-NG" // Hausa
        "haw" -> "haw-US" // Hawaiian
        "hi" -> "hi-IN" // Hindi
        "hmn" -> "hmn-LA"// Hmong
        "hr" -> "hr-HR" // Croatian
        "ht" -> "ht-HT" // Haitian Creole
        "hu" -> "hu-HU" // Hungarian
        "hy" -> "hy-AM" // Armenian
        "id" -> "id-ID" // Indonesian
        "ig" -> "ig-NG" // Igbo
        "is" -> "is-IS" // Icelandic
        "it" -> "it-IT" // Italian
        "iw" -> "iw-IL" // Hebrew
        "ja" -> "ja-JP" // Japanese
        "jw" -> "jw-ID" // Javanese
        "ka" -> "ka-GE" // Georgian
        "kk" -> "kk-KZ" // Kazakh
        "km" -> "km-KH" // Khmer
        "kn" -> "kn-IN" // Kannada
        "ko" -> "ko-KR" // Korean
        "ku" -> "ku-TR" // Kurdish (Turkey)
        "ky" -> "ky-KG" // Kyrgyz
        "la" -> "la-LA" // Latin
        "lb" -> "lb-LU" // Luxembourgish
        "lo" -> "lo-LA" // Lao
        "lt" -> "lt-LT" // Lithuanian
        "lv" -> "lv-LV" // Latvian
        "mg" -> "mg-MG" // Malagasy
        "mi" -> "mi-NZ" // Maori
        "mk" -> "mk-MK" // Macedonian
        "ml" -> "ml-IN" // Malayalam
        "mn" -> "mn-MN" // Mongolian
        "mr" -> "mr-IN" // Marathi
        "ms" -> "ms-MY" // Malay
        "mt" -> "mt-MT" // Maltese
        "my" -> "my-MM" // Burmese
        "ne" -> "ne-NP" // Nepali
        "nl" -> "nl-NL" // Dutch
        "no" -> "no-NO" // Norwegian
        "ny" -> "ny-MW" // Nyanja (Chichewa)
        "or" -> "or-IN" // Odia (Oriya)
        "pa" -> "pa-IN" // Punjabi
        "pl" -> "pl-PL" // Polish
        "ps" -> "ps-AF" // Pashto
        "pt" -> "pt-BR" // Portuguese (Brazil)
        "ro" -> "ro-RO" // Romanian
        "ru" -> "ru-RU" // Russian
        "rw" -> "rw-RW" // Kinyarwanda
        "sd" -> "sd-PK" // Sindhi
        "si" -> "si-LK" // Sinhala
        "sk" -> "sk-SK" // Slovak
        "sl" -> "sl-SI" // Slovenian
        "sm" -> "sm-WS" // Samoan
        "sn" -> "sn-ZW" // Shona
        "so" -> "so-SO" // Somali
        "sq" -> "sq-AL" // Albanian
        "sr" -> "sr-RS" // Serbian
        "st" -> "st-LS" // Sesotho
        "su" -> "su-ID" // Sundanese
        "sv" -> "sv-SE" // Swedish
        "sw" -> "sw-KE" // Swahili
        "ta" -> "ta-IN" // Tamil
        "te" -> "te-IN" // Telugu
        "tg" -> "tg-TJ" // Tajik
        "th" -> "th-TH" // Thai
        "tk" -> "tk-TM" // Turkmen
        "tl" -> "tl-PH" // Tagalog
        "tr" -> "tr-TR" // Turkish
        "tt" -> "tt-RU" // Tatar
        "ug" -> "ug-CN" // Uyghur
        "uk" -> "uk-UA" // Ukrainian
        "ur" -> "ur-PK" // Urdu
        "uz" -> "uz-UZ" // Uzbek
        "vi" -> "vi-VN" // Vietnamese
        "xh" -> "xh-ZA" // Xhosa
        "yi" -> "yi-001" // Yiddish
        "yo" -> "yo-NG" // Yoruba
        "zh", "zh-CN" -> "zh-CN" // Chinese (Simplified)
        "zh-TW" -> "zh-TW" // Chinese (Traditional)
        "zu" -> "zu-ZA" // Zulu
        else -> this
    }
}

/**
 * `\s` matches spaces, tabs and line breaks, so "a b\tc\n" becomes "abc"; the Regex is compiled
 * again on every call.
 */
fun String.removeWhiteSpaces() = replace(Regex("\\s"), "")
/**
 * Encodes the UTF-8 bytes and drops trailing '=' padding, e.g. "ab" gives "YWI" rather than
 * "YWI=". Output from this function can therefore not be compared directly with padded Base64 from
 * elsewhere.
 */
fun String.encodeToBase64(): String = Base64.getEncoder().withoutPadding().encodeToString(this.toByteArray())
/**
 * The basic java.util.Base64 decoder accepts input with or without padding, so it reverses
 * encodeToBase64. It throws IllegalArgumentException on characters outside the Base64 alphabet,
 * and the bytes are read back as UTF-8.
 */
fun String.decodeFromBase64(): String = String(Base64.getDecoder().decode(this))

/**
 * Expects a data URI such as "data:image/png;base64,AAAA…" and decodes only the text after the
 * first comma. Input with no comma throws IndexOutOfBoundsException, and a URL-safe or
 * line-wrapped payload makes the basic decoder throw.
 */
fun String.toBitmap(): Bitmap = Base64.getDecoder().decode(split(",")[1]).let {
    BitmapFactory.decodeByteArray(it, 0, it.size)
}

// Loads the URL into a new WebView but returns a fresh blank bitmap; the page is not drawn into it.
fun String.drawWebViewToBitmap(context: Context): Bitmap {

    val mWebView = WebView(context)
    val b = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)
    mWebView.loadUrl(this)
    mWebView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

        }
    }

    return b
}

/**
 * Returns 32 lowercase hex characters for non-empty input, or "" for an empty string.
 */
fun String.toMd5(): String {
    return hashString("MD5")
}

/**
 * Returns 64 lowercase hex characters for non-empty input, or "" for an empty string.
 */
fun String.toSha256(): String {
    return hashString("SHA-256")
}

/**
 * Returns 40 lowercase hex characters for non-empty input, or "" for an empty string.
 */
fun String.toSha1(): String {
    return hashString("SHA-1")
}

/**
 * `type` is passed straight to MessageDigest.getInstance, so an algorithm name the platform lacks
 * throws NoSuchAlgorithmException.
 */
private fun String.hashString(type: String): String {
    var result = ""
    // An empty receiver skips hashing and yields "", not the digest of zero bytes.
    if (isNotEmpty()) {
        // Each digest byte becomes exactly two hex digits because the formatter treats a negative
        // Byte as unsigned, e.g. -1 becomes "ff" and 10 becomes "0a".
        result = MessageDigest
            .getInstance(type)
            .digest(toByteArray())
            .fold("") { str, it -> str + "%02x".format(it) }
    }
    return result
}

/**
 * Only a string of exactly six characters is split, and digits are not checked: "123456" becomes
 * "123 456", "abcdef" becomes "abc def", and "12345" comes back unchanged.
 */
fun String.mask6DigitsCode(): String {
    if (this.length != 6) return this

    // chunkedSequence(3) on six characters always yields two three-character pieces, and these are
    // joined with one space.
    val masked = this.chunkedSequence(3)
        .joinToString(" ")
    return masked
}

fun String.checkBrowserQueryType(): String {
    // Passing either check is enough: Patterns.WEB_URL also accepts host-style text without a
    // scheme, while URLUtil.isValidUrl looks at recognised scheme prefixes.
    return if (Patterns.WEB_URL.matcher(this).matches()|| URLUtil.isValidUrl(this)){
        this
    } else {
        val simpleUrl = "https://www.google.com/search?q="
        simpleUrl+this
    }
}

/**
 * Mutates the receiver in place and returns the same instance so calls can be chained. `endIn` is
 * required and, like `startIn`, must lie within the text with start not after end, otherwise
 * setSpan throws. The defaults colour red and strike through from index 0.
 */
fun SpannableString.colorAndStrikeSomeText(
    color: Int = Color.RED,
    isStrikeText:Boolean = true,
    startIn:Int = 0,
    endIn:Int
): SpannableString {

    // SPAN_EXCLUSIVE_EXCLUSIVE covers [startIn, endIn) and does not grow when text is inserted at
    // either boundary. For example, startIn 2 and endIn 5 on "abcdefg" colours "cde".
    setSpan(
        ForegroundColorSpan(color),
        startIn, endIn,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // With isStrikeText false only the colour is applied; both spans use the same range and flags,
    // so they always cover identical text.
    if (isStrikeText) {
        setSpan(
            StrikethroughSpan(),
            startIn,
            endIn,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

/**
 * Splits on single space characters only, so "a  b" gives ["a", "", "b"], "" gives [""], and tabs
 * or line breaks are kept inside tokens.
 */
fun String.splitBySpace(): List<String> {
    return split(" ")
}

/**
 * Maps a language code to an English display name by exact, case-sensitive match. "iw"/"he" both
 * give "Hebrew" and "jv"/"jw" both give "Javanese", while "zh" gives "Chinese" but "zh-CN" gives
 * "Chinese (Simplified)". Full tags produced by getTextFromSpeak, such as "en-US", have no branch
 * and fall through to "Unknown Language".
 */
fun String.getLanguageName() : String {
    // The first matching branch wins, so any code listed twice would only ever return the earlier
    // name; unmatched input, including "", yields the fixed "Unknown Language" string rather than
    // null.
    return when (this) {
        "af" -> "Afrikaans"
        "sq" -> "Albanian"
        "am" -> "Amharic"
        "ar" -> "Arabic"
        "hy" -> "Armenian"
        "as" -> "Assamese"
        "ay" -> "Aymara"
        "az" -> "Azerbaijani"
        "bm" -> "Bambara"
        "eu" -> "Basque"
        "be" -> "Belarusian"
        "bn" -> "Bengali"
        "bho" -> "Bhojpuri"
        "bs" -> "Bosnian"
        "bg" -> "Bulgarian"
        "ca" -> "Catalan"
        "ceb" -> "Cebuano"
        "zh-CN" -> "Chinese (Simplified)"
        "zh-TW" -> "Chinese (Traditional)"
        "co" -> "Corsican"
        "hr" -> "Croatian"
        "cs" -> "Czech"
        "da" -> "Danish"
        "dv" -> "Dhivehi"
        "doi" -> "Dogri"
        "nl" -> "Dutch"
        "en" -> "English"
        "eo" -> "Esperanto"
        "et" -> "Estonian"
        "ee" -> "Ewe"
        "tl" -> "Tagalog"
        "fi" -> "Finnish"
        "fr" -> "French"
        "fy" -> "Western Frisian"
        "gl" -> "Galician"
        "ka" -> "Georgian"
        "de" -> "German"
        "el" -> "Greek"
        "gn" -> "Guarani"
        "gu" -> "Gujarati"
        "ht" -> "Haitian Creole"
        "ha" -> "Hausa"
        "haw" -> "Hawaiian"
        "iw", "he" -> "Hebrew"
        "hi" -> "Hindi"
        "hmn" -> "Hmong"
        "hu" -> "Hungarian"
        "is" -> "Icelandic"
        "ig" -> "Igbo"
        "ilo" -> "Iloko"
        "id" -> "Indonesian"
        "ga" -> "Irish"
        "it" -> "Italian"
        "ja" -> "Japanese"
        "jv", "jw" -> "Javanese"
        "kn" -> "Kannada"
        "kk" -> "Kazakh"
        "km" -> "Khmer"
        "rw" -> "Kinyarwanda"
        "gom" -> "Goan Konkani"
        "ko" -> "Korean"
        "kri" -> "Krio"
        "ku" -> "Kurdish"
        "ckb" -> "Sorani Kurdish"
        "ky" -> "Kyrgyz"
        "lo" -> "Lao"
        "la" -> "Latin"
        "lv" -> "Latvian"
        "ln" -> "Lingala"
        "lt" -> "Lithuanian"
        "lg" -> "Ganda"
        "lb" -> "Luxembourgish"
        "mk" -> "Macedonian"
        "mai" -> "Maithili"
        "mg" -> "Malagasy"
        "ms" -> "Malay"
        "ml" -> "Malayalam"
        "mt" -> "Maltese"
        "mi" -> "Maori"
        "mr" -> "Marathi"
        "mni-Mtei" -> "Manipuri (Meitei)"
        "lus" -> "Mizo"
        "mn" -> "Mongolian"
        "my" -> "Burmese"
        "ne" -> "Nepali"
        "no" -> "Norwegian"
        "ny" -> "Chichewa"
        "or" -> "Odia"
        "om" -> "Oromo"
        "ps" -> "Pashto"
        "fa" -> "Persian"
        "pl" -> "Polish"
        "pt" -> "Portuguese"
        "pa" -> "Punjabi"
        "qu" -> "Quechua"
        "ro" -> "Romanian"
        "ru" -> "Russian"
        "sm" -> "Samoan"
        "sa" -> "Sanskrit"
        "gd" -> "Scottish Gaelic"
        "nso" -> "Northern Sotho"
        "sr" -> "Serbian"
        "st" -> "Southern Sotho"
        "sn" -> "Shona"
        "sd" -> "Sindhi"
        "si" -> "Sinhala"
        "sk" -> "Slovak"
        "sl" -> "Slovenian"
        "so" -> "Somali"
        "es" -> "Spanish"
        "su" -> "Sundanese"
        "sw" -> "Swahili"
        "sv" -> "Swedish"
        "tg" -> "Tajik"
        "ta" -> "Tamil"
        "tt" -> "Tatar"
        "te" -> "Telugu"
        "th" -> "Thai"
        "ti" -> "Tigrinya"
        "ts" -> "Tsonga"
        "tr" -> "Turkish"
        "tk" -> "Turkmen"
        "ak" -> "Akan"
        "uk" -> "Ukrainian"
        "ur" -> "Urdu"
        "ug" -> "Uyghur"
        "uz" -> "Uzbek"
        "vi" -> "Vietnamese"
        "cy" -> "Welsh"
        "xh" -> "Xhosa"
        "yi" -> "Yiddish"
        "yo" -> "Yoruba"
        "zu" -> "Zulu"



        "iba" -> "Iban"
        "gaa" -> "Ga"
        "bbc" -> "Batak Toba"
        "udm" -> "Udmurt"
        "ba" -> "Bashkir"
        "sah" -> "Sakha"
        "cnh" -> "Haka Chin"
        "oc" -> "Occitan"
        "yue" -> "Cantonese"
        "tcy" -> "Tulu"
        "bm-Nkoo" -> "Bambara (N'Ko)"
        "dov" -> "Dombe"
        "rom" -> "Romani"
        "tiv" -> "Tiv"
        "tn" -> "Tswana"
        "pa-Arab" -> "Punjabi (Arabic)"
        "sat-Latn" -> "Santali (Latin)"
        "shn" -> "Shan"
        "chk" -> "Chuukese"
        "fj" -> "Fijian"
        "hil" -> "Hiligaynon"
        "min" -> "Minangkabau"
        "pag" -> "Pangasinan"
        "pam" -> "Kapampangan"
        "fa-AF" -> "Dari"
        "pt-PT" -> "Portuguese (Portugal)"
        "ms-Arab" -> "Malay (Arabic)"
        "bem" -> "Bemba"
        "ber-Latn" -> "Berber (Latin)"
        "din" -> "Dinka"
        "scn" -> "Sicilian"
        "lmo" -> "Lombard"
        "alz" -> "Alur"
        "bew" -> "Betawi"
        "ach" -> "Acoli"
        "bts" -> "Batak Simalungun"
        "nus" -> "Nuer"
        "awa" -> "Awadhi"
        "mad" -> "Madurese"
        "btx" -> "Batak Karo"
        "ltg" -> "Latgalian"
        "bci" -> "Baoulé"
        "ss" -> "Swati"
        "ve" -> "Venda"
        "vec" -> "Venetian"
        "pap" -> "Papiamento"
        "tpi" -> "Tok Pisin"
        "lij" -> "Ligurian"
        "chm" -> "Mari"
        "ff" -> "Fulah"
        "dyu" -> "Dyula"
        "crs" -> "Seselwa Creole French"
        "fur" -> "Friulian"
        "luo" -> "Luo"
        "cgg" -> "Chiga"
        "tet" -> "Tetum"
        "ktu" -> "Kituba"
        "yua" -> "Yucatec Maya"
        "ber" -> "Berber"
        "mfe" -> "Morisyen"
        "hrx" -> "Hunsrik"
        "bo" -> "Tibetan"
        "fon" -> "Fon"
        "nhe" -> "Nahuatl"
        "kac" -> "Kachin"
        "to" -> "Tongan"
        "zap" -> "Zapotec"
        "bua" -> "Buriat"
        "kg" -> "Kongo"
        "fo" -> "Faroese"
        "rn" -> "Kirundi"
        "tyv" -> "Tuvan"
        "ndc-ZW" -> "Ndau"
        "aa" -> "Afar"
        "ab" -> "Abkhazian"
        "av" -> "Avaric"
        "br" -> "Breton"
        "ce" -> "Chechen"
        "ch" -> "Chamorro"
        "cv" -> "Chuvash"
        "dz" -> "Dzongkha"
        "gv" -> "Manx"
        "kl" -> "Kalaallisut"
        "kr" -> "Kanuri"
        "kv" -> "Komi"
        "li" -> "Limburgish"
        "mh" -> "Marshallese"
        "nr" -> "South Ndebele"
        "os" -> "Ossetian"
        "se" -> "Northern Sami"
        "sg" -> "Sango"
        "ty" -> "Tahitian"
        "wo" -> "Wolof"
        "zh" -> "Chinese"
        "ace" -> "Achinese"
        "bal" -> "Baluchi"
        "ban" -> "Balinese"
        "bik" -> "Bikol"
        "crh" -> "Crimean Tatar"
        "jam" -> "Jamaican Creole English"
        "kek" -> "Kekchi"
        "kha" -> "Khasi"
        "mak" -> "Makasar"
        "mam" -> "Mam"
        "mwr" -> "Marwari"
        "new" -> "Newari"
        "sus" -> "Susu"
        "szl" -> "Silesian"
        "trp" -> "Kok Borok"
        "tum" -> "Tumbuka"
        "war" -> "Waray"
            else -> "Unknown Language"
        }


    }
