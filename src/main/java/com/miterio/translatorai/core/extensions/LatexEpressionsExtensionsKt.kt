@file:JvmName("LatexEpressionsExtensionsKt")

package com.miterio.translatorai.core.extensions

import java.util.regex.Pattern

/**
 * Escaping runs first so that `<`, `>` and `&` in the input become entities while the tags and
 * entities added by later steps are kept. Brace-based steps run before the boxed step, so the
 * boxed step sees their output, which has no braces.
 */
fun String.convertLatexToHtml(): String =
    this.convertSpecialSymbols()
        .convertStyleTextSymbols()
        .convertFractionSymbols()
        .convertPowAndSquareSymbols()
        .convertIntegralsSymbols()
        .convertBoxedAnswer()
        .convertGreekSymbols()
        .convertMathSymbolsFunctions()
        .deleteIncorrectSymbols()

/**
 * Converts basic HTML-unsafe symbols into safe HTML entities.
 *
 * Replaces:
 * - `&` → `&amp;`
 * - `<` → `&lt;`
 * - `>` → `&gt;`
 * - `\n` → `<br>`
 */
fun String.convertSpecialSymbols(): String {
    // `&` must be replaced first, or the `&` in `&lt;` and `&gt;` would be escaped again into
    // `&amp;lt;`.
    return this.replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\n", "<br>")
}

/**
 * Converts LaTeX text styling commands to HTML tags.
 *
 * Handles:
 * - `\textbf{...}` → `<b>...</b>`
 * - `\textit{...}` → `<i>...</i>`
 * - `**bold**` → `<b>bold</b>`
 *
 * Uses regex to match and replace patterns.
 */
fun String.convertStyleTextSymbols(): String {
    // Groups stop at the first `}`, so nested braces such as `\textbf{a{b}}` are not converted.
    // `**` needs at least one non-`*` character between the markers.
    return this
        .replace(Regex("\\\\textbf\\{([^}]*)\\}"), "<b>$1</b>")
        .replace(Regex("\\*\\*([^*]+)\\*\\*"), "<b>$1</b>")
        .replace(Regex("\\\\textit\\{([^}]*)\\}"), "<i>$1</i>")
}

/**
 * Converts LaTeX fraction expressions to simple HTML representations.
 *
 * Handles both `\frac{}{}` and `\dfrac{}{}` forms:
 * Example: `\frac{x^2}{y}` → `<sup>x^2</sup>⁄<sub>y</sub>`
 *
 * Uses `&frasl;` (fraction slash) to represent the division bar.
 */
fun String.convertFractionSymbols(): String {
    return this.replace(Regex("\\\\frac\\{([^}]*)\\}\\{([^}]*)\\}"), "<sup>$1</sup>&frasl;<sub>$2</sub>") // Convert \frac{}{}
        .replace(Regex("\\\\dfrac\\{([^}]*)\\}\\{([^}]*)\\}"), "<sup>$1</sup>&frasl;<sub>$2</sub>") // Convert \dfrac{}{}
}

/**
 * Converts LaTeX powers and roots to approximate HTML symbols.
 *
 * Handles:
 * - `\sqrt{...}` → `√(...)`
 * - `\sqrt[n]{...}` → `√<sup>n</sup>(...)`
 *
 */
fun String.convertPowAndSquareSymbols(): String {
    return this.replace(Regex("\\\\sqrt\\{([^}]*)\\}"), "&radic;($1)") // Convert \sqrt{} to √
        .replace(Regex("\\\\sqrt\\[([^}]*)\\]\\{([^}]*)\\}"), "&radic;<sup>$1</sup>($2)") // Convert \sqrt[n]{} to √ with index n
}

/**
 * Converts LaTeX integral expressions to approximate HTML.
 *
 * Handles:
 * - `\int_{a}^{b}` → `∫<sub>a</sub><sup>b</sup>`
 * - `\int_{a}` → `∫<sub>a</sub>`
 * - `\int^{b}` → `∫<sup>b</sup>`
 * - `\int` → `∫`
 */
fun String.convertIntegralsSymbols(): String {
    // The most specific form must come first. Otherwise bare `\int` would consume the command and
    // leave `_{a}^{b}` as literal text. Limits in the order `^{b}_{a}` give
    // `&int;<sup>b</sup>_{a}`.
    return this.replace(Regex("\\\\int\\s*\\_\\{([^}]*)\\}\\s*\\^\\{([^}]*)\\}"), "&int;<sub>$1</sub><sup>$2</sup>")
        .replace(Regex("\\\\int\\s*\\_\\{([^}]*)\\}"), "&int;<sub>$1</sub>")
        .replace(Regex("\\\\int\\s*\\^\\{([^}]*)\\}"), "&int;<sup>$1</sup>")
        .replace(Regex("\\\\int"), "&int;")
}

/**
 * Converts LaTeX `\boxed{}` expressions to HTML spans with a border.
 *
 * Example: `\boxed{42}` → `<span style="border:1px solid; padding:2px;">42</span>`
 */
fun String.convertBoxedAnswer(): String {
    // Example: `\boxed{\frac{1}{2}}` reaches here as `\boxed{<sup>1</sup>&frasl;<sub>2</sub>}`, so
    // the `[^}]*` group matches the whole content.
    return this.replace(
        Regex("\\\\boxed\\{([^}]*)\\}"),
        "<span style=\"border:1px solid; padding:2px;\">$1</span>"
    )
}

/**
 * Converts LaTeX Greek letter commands into equivalent HTML entities.
 *
 * Covers both lowercase and uppercase Greek letters.
 *
 * Example: `\alpha` → `&alpha;`, `\Sigma` → `&Sigma;`
 */
fun String.convertGreekSymbols(): String {
    val greekSymbolsMap = mapOf(
        "\\alpha" to "&alpha;", "\\beta" to "&beta;", "\\gamma" to "&gamma;", "\\delta" to "&delta;",
        "\\epsilon" to "&epsilon;", "\\zeta" to "&zeta;", "\\eta" to "&eta;", "\\theta" to "&theta;",
        "\\iota" to "&iota;", "\\kappa" to "&kappa;", "\\lambda" to "&lambda;", "\\mu" to "&mu;",
        "\\nu" to "&nu;", "\\xi" to "&xi;", "\\omicron" to "&omicron;", "\\pi" to "&pi;",
        "\\rho" to "&rho;", "\\sigma" to "&sigma;", "\\tau" to "&tau;", "\\upsilon" to "&upsilon;",
        "\\phi" to "&phi;", "\\chi" to "&chi;", "\\psi" to "&psi;", "\\omega" to "&omega;",
        // Uppercase Greek
        "\\Alpha" to "&Alpha;", "\\Beta" to "&Beta;", "\\Gamma" to "&Gamma;", "\\Delta" to "&Delta;",
        "\\Epsilon" to "&Epsilon;", "\\Zeta" to "&Zeta;", "\\Eta" to "&Eta;", "\\Theta" to "&Theta;",
        "\\Iota" to "&Iota;", "\\Kappa" to "&Kappa;", "\\Lambda" to "&Lambda;", "\\Mu" to "&Mu;",
        "\\Nu" to "&Nu;", "\\Xi" to "&Xi;", "\\Omicron" to "&Omicron;", "\\Pi" to "&Pi;",
        "\\Rho" to "&Rho;", "\\Sigma" to "&Sigma;", "\\Tau" to "&Tau;", "\\Upsilon" to "&Upsilon;",
        "\\Phi" to "&Phi;", "\\Chi" to "&Chi;", "\\Psi" to "&Psi;", "\\Omega" to "&Omega;"
    )

    var result = this
    // `mapOf` keeps insertion order. No replacement value contains a backslash, so one entry's
    // output is never matched by a later key.
    for ((symbol, htmlEntity) in greekSymbolsMap) {
        // `Pattern.quote` makes the backslash in each key literal rather than a regex escape.
        result = result.replace(Regex(Pattern.quote(symbol)), htmlEntity)
    }
    return result
}

/**
 * Converts common LaTeX math symbols, operators, and function names into HTML entities or textual equivalents.
 *
 * Covers:
 * - Mathematical symbols (∑, ∏, ∞, ≈, ≠, ≤, ≥, ×, ÷, etc.)
 * - Set theory and logic (∩, ∪, ⊂, ⊃, ⊆, ⊇, ⊕, ⊗, ∀, ∃, ¬, etc.)
 * - Trigonometric and logarithmic functions (log, ln, sin, cos, tan, lim)
 * - Arrows and directional operators (→, ←, ⇒, ⇐, ⇔)
 * - Calculus and derivatives (∂, ∇, ⋯, ∴, ⇒)
 * - Binomial coefficients (`\binom`)
 */
fun String.convertMathSymbolsFunctions(): String {
    // Longer commands sharing a prefix must come before the shorter ones
    val mathSymbolsMap = mapOf(
        "\\sum" to "&sum;", "\\prod" to "&prod;", "\\oint" to "&conint;", "\\infty" to "&infin;",
        "\\approx" to "&asymp;", "\\neq" to "&ne;", "\\leq" to "&le;", "\\geq" to "&ge;",
        "\\times" to "&times;", "\\div" to "&divide;", "\\pm" to "&plusmn;", "\\mp" to "&mnplus;",
        "\\cdots" to "&ctdot;", "\\cdot" to "&middot;", "\\cap" to "&cap;", "\\cup" to "&cup;", "\\subseteq" to "&sube;",
        "\\supseteq" to "&supe;", "\\subset" to "&sub;", "\\supset" to "&sup;", "\\nsubseteq" to "&nsube;",
        "\\nsupseteq" to "&nsupe;", "\\oplus" to "&oplus;", "\\otimes" to "&otimes;", "\\perp" to "&perp;",
        "\\parallel" to "&#8741;", "\\angle" to "&ang;", "\\forall" to "&forall;", "\\exists" to "&exist;",
        "\\neg" to "&not;", "\\lor" to "&or;", "\\land" to "&and;", "\\to" to "&rarr;", "\\rightarrow" to "&rarr;",
        "\\leftarrow" to "&larr;", "\\Rightarrow" to "&rArr;", "\\Leftarrow" to "&lArr;", "\\iff" to "&hArr;",
        "\\partial" to "&part;", "\\nabla" to "&nabla;", "\\vdots" to "&vellip;",
        "\\ddots" to "&dtdot;", "\\therefore" to "&there4;", "\\because" to "&#8757;", "\\implies" to "&rArr;",
        "\\binom" to "&binom;", "\\log" to "log", "\\ln" to "ln", "\\sin" to "sin", "\\cos" to "cos",
        "\\tan" to "tan", "\\lim" to "lim"
    )

    var result = this
    // Iteration follows the `mapOf` insertion order, which is what makes the longer-first ordering
    // effective. For example, `\cdots` becomes `&ctdot;` before `\cdot` can match its prefix.
    for ((symbol, htmlEntity) in mathSymbolsMap) {
        result = result.replace(Regex(Pattern.quote(symbol)), htmlEntity)
    }
    return result
}

/**
 * Removes unsupported or rendering-only LaTeX delimiters.
 *
 * Strips:
 * - `\(` and `\)`
 * - `\[` and `\]`
 *
 **/
fun String.deleteIncorrectSymbols(): String {
    // Only the delimiters are removed, and the math between them is kept.
    return this.replace(Regex("\\\\\\(|\\\\\\)"), "")
        .replace(Regex("\\\\\\[|\\\\\\]"), "")
}
