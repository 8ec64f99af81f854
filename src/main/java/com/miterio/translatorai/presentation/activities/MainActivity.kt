/*
 * Hosts the app's single navigation graph and keeps the shared chrome around it (toolbar, bottom
 * navigation, ad banner, status bar colour, snackbar padding) in step with the current
 * destination. onCreate wires Firebase, ads and the navigation graph, then registers one
 * destination-changed listener that updates the banner, bottom bar, toolbar colours and snackbar
 * padding for each new destination. A window-insets listener pads the content for the system bars
 * and hides the bottom bar and banner while the keyboard is showing. Navigation state is saved
 * under one bundle key and restored both in onRestoreInstanceState and when setting the graph
 * fails.
 */
package com.miterio.translatorai.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.initialize
import com.miterio.translatorai.R
import com.miterio.translatorai.admob.admob.AdmobAdManager
import com.miterio.translatorai.appraiting.manager.ReviewAppManager
import com.miterio.translatorai.billing.BillingAppManager
import com.miterio.translatorai.core.extensions.beGone
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.dpToPixelInt
import com.miterio.translatorai.core.extensions.getColorCompat
import com.miterio.translatorai.core.repository.FilesRepository
import com.miterio.translatorai.core.utils.PreferencesManager
import com.miterio.translatorai.databinding.ActivityMainBinding
import com.miterio.translatorai.features.toolbar.R as ToolbarR
import com.miterio.translatorai.manager.SpeechRecognitionManager
import com.miterio.translatorai.onboarding.OnboardingFragment
import com.miterio.translatorai.premium.PremiumFragment
import com.miterio.translatorai.premium.TrialLimitsManager
import com.miterio.translatorai.presentation.fragments.close.CloseBottomSheetFragment
import com.miterio.translatorai.presentation.helper.SnackbarHelper
import com.miterio.translatorai.presentation.helper.ToolbarHelper
import com.miterio.translatorai.presentation.helper.ToolbarHelperFactory
import com.miterio.translatorai.presentation.helper.VisibilityChangeListener
import com.miterio.translatorai.repository.LocalTranslatorRepository
import com.miterio.translatorai.repository.TranslatorRepository
import com.miterio.translatorai.resources.R as ResourcesR
import com.miterio.translatorai.toolbar.ToolbarEvents
import com.miterio.translatorai.toolbar.ToolbarEventsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity<ActivityMainBinding>() {

    @Inject
    lateinit var translatorRepository: TranslatorRepository
    @Inject
    lateinit var localTranslatorRepository: LocalTranslatorRepository
    @Inject
    lateinit var snackbarHelper: SnackbarHelper
    @Inject
    lateinit var toolbarHelperFactory: ToolbarHelperFactory
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var billingAppManager: BillingAppManager
    @Inject
    lateinit var filesRepository: FilesRepository
    @Inject
    lateinit var trialLimitsManager: TrialLimitsManager
    @Inject
    lateinit var admobAdManager: AdmobAdManager
    @Inject
    lateinit var reviewAppManager: ReviewAppManager
    @Inject
    lateinit var speechRecognitionManager: SpeechRecognitionManager

    private var visibilityChangeListener: VisibilityChangeListener? = null
    /**
     * Lazy because binding is only usable after super.onCreate; the first access happens in the
     * insets listener and in setupToolbar.
     */
    private val toolbarHelper: ToolbarHelper by lazy { toolbarHelperFactory.create(binding.amToolbar) }
    /**
     * The cast throws if amFragmentContainer in the layout holds anything other than a
     * NavHostFragment.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.amFragmentContainer) as NavHostFragment
    }
    private val navController: NavController by lazy { navHostFragment.navController }
    /**
     * These five destinations are top-level, so the action bar shows no up arrow on them and
     * navigateUp does not leave them.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy {
        AppBarConfiguration(
            setOf(
                R.id.translatorFragment,
                R.id.voiceFragment,
                R.id.filesFragment,
                R.id.aiAssistantFragment,
                R.id.settingsFragment
            )
        )
    }

    /**
     * Stays -1 until the first destination change, so until then keyboard handling hides the
     * bottom bar only when the keyboard is visible.
     */
    private var currentDestinationId = -1

    /**
     * Supplies ActivityMainBinding::inflate as the binding factory this override requires.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Firebase.initialize(this)
        // Runs after super.onCreate so that binding.root exists to anchor snackbars.
        snackbarHelper.init(binding.root)
        Firebase.appCheck.installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )
        admobAdManager.setupConsentInformation(this)

        setupInsetsListener()
        setupOnboarding()
        // setupNavGraph runs before the toolbar and bottom navigation are wired, so the graph is
        // set before they attach to navController.
        setupNavGraph(savedInstanceState)
        setupToolbar()
        setupAdBanner()
        setupBottomNavigation()

        setupWelcomeFiles()

        // Shows a snackbar only when the callback reports true; a false result shows nothing.
        localTranslatorRepository.resultSuccessDownloadForActivity {
            if (it) {
                showSnackBar(getString(ResourcesR.string.fragment_translator_finish_download))
            }
        }
        translatorRepository.resultErrorApiForActivity {
            snackbarHelper.showSimpleTop(it)
        }
    }

    private fun showSnackBar(text: String) {
        snackbarHelper.showSimple(text, binding.root).show()
    }

    /**
     * Runs createWelcomeFiles in lifecycleScope on every onCreate, so it is cancelled if the
     * activity is destroyed first.
     */
    private fun setupWelcomeFiles() = lifecycleScope.launch { filesRepository.createWelcomeFiles() }

    private fun setupBottomNavigation() = with(binding.amBottomNavigationView) {
        // A null tint list keeps the menu icons in their own colours instead of the default state
        // tint.
        bnbBottomNav.itemIconTintList = null
        bnbBottomNav.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean = with(navController) {
        navigateUp(appBarConfiguration)
    }

    private fun setupAdBanner() = binding.apply {
        // Global layout fires on every layout pass; the listener waits for the first pass where
        // the banner is visible and has a non-zero height, reports that height once, then removes
        // itself.
        amBannerContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val isVisible = amBannerContainer.isVisible
                if (isVisible && amBannerContainer.height != 0) {
                    visibilityChangeListener?.onBannerVisibilityChanged(
                        isVisible, amBannerContainer.height
                    )
                    // After removal, a listener set later through setVisibilityChangeListener gets
                    // no banner report.
                    amBannerContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })

        admobAdManager.loadAdBanner(amBannerContainer)
        lifecycleScope.launch {
            // Collects for as long as lifecycleScope lives; on each premium emission the banner is
            // hidden and the toolbar is refreshed for the current destination, if there is one.
            billingAppManager.hasPremium.collect { isPremium ->
                if (isPremium) {
                    amBannerContainer.beGone()
                    navController.currentDestination?.let { destination ->
                        toolbarHelper.updateToolbarStates(destination.id)
                    }
                }
            }
        }
    }

    /**
     * Hides the banner on language selection, full-screen, text-to-speech and translate screens.
     */
    private fun setupBannerStates(destinationId: Int) = with(binding) {
        amBannerContainer.beGoneIf(
            destinationId == R.id.selectLanguageFragment
                    || destinationId == R.id.fullScreenFragment
                    || destinationId == R.id.textToSpeechFragment
                    || destinationId == R.id.translateFragment
        )
    }

    private fun setupInsetsListener() = with(binding) {
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val status = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Example: a 24 px status bar and a 48 px navigation bar give amContainer padding (0,
            // 24, 0, 48).
            val statusBarHeight = status.top
            val navigationBarHeight = insets.getInsets(
                WindowInsetsCompat.Type.navigationBars()
            ).bottom
            val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            onKeyboardVisibilityChanged(isVisible)
            binding.amContainer.setPadding(0, statusBarHeight, 0, navigationBarHeight)
            // Kept on the toolbar helper so it can lay itself out under the status bar.
            toolbarHelper.currentStatusBarInsets = status
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * The destination list here matches setupBottomNavBarsStates, but this method hides the bottom
     * navigation root view, while that method hides only the inner bnbBottomNav.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) = binding.apply {
        amBottomNavigationView.root.beGoneIf(
            isVisible
                    || currentDestinationId == R.id.dialogueFragment
                    || currentDestinationId == R.id.selectLanguageFragment
                    || currentDestinationId == R.id.playerFragment
                    || currentDestinationId == R.id.noteFragment
                    || currentDestinationId == R.id.textToSpeechFragment
                    || currentDestinationId == R.id.translateFragment
                    || currentDestinationId == R.id.promptsFragment
        )
        // Runs on every insets dispatch, independent of the destination and premium checks made
        // elsewhere.
        amBannerContainer.beGoneIf(isVisible)
    }

    private fun setupNavGraph(savedInstanceState: Bundle?) = with(navController) {
        val navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph)
        // Fall back to the saved navigation state when the graph cannot be set
        runCatching { setGraph(navGraph, null) }
            .onFailure {
                navController.restoreState(savedInstanceState?.getBundle(KEY_RESTORE_NAV_STATE))
            }
        // Runs for each destination change; currentDestinationId is set before the bar updates so
        // a later keyboard change uses the new destination.
        addOnDestinationChangedListener { _, destination, _ ->
            updatePaddingSnackbar(destination.id)
            currentDestinationId = destination.id

            setupBannerStates(destination.id)
            setupBottomNavBarsStates(destination.id)
            updateToolbarColors(destination.id)

            toolbarHelper.updateToolbarStates(destination.id)
            // Re-set on each change so the toolbar back button always goes through
            // navController.navigateUp.
            toolbarHelper.overrideBackNavigationClick { navController.navigateUp() }
            // Passes the remaining chat attempts from trialLimitsManager to the toolbar on each
            // navigation.
            toolbarHelper.updateTrialScansCount(trialLimitsManager.howManyChatsAttemptsLeft())
        }
    }

    /**
     * Destinations that keep the bottom bar get 92 dp of snackbar padding so snackbars sit above
     * the bar; the listed ones, which hide the bar in setupBottomNavBarsStates, get 12 dp.
     */
    private fun updatePaddingSnackbar(destinationId: Int) {
        if (destinationId != R.id.selectLanguageFragment
            && destinationId != R.id.dialogueFragment
            && destinationId != R.id.noteFragment
            && destinationId != R.id.playerFragment
            && destinationId != R.id.dialogueFragment
            && destinationId != R.id.textToSpeechFragment
            && destinationId != R.id.promptsFragment
            && destinationId != R.id.translateFragment
        ) {
            preferencesManager.paddingBottomForSnackbar = dpToPixelInt(92f)
        } else {
            preferencesManager.paddingBottomForSnackbar = dpToPixelInt(12f)
        }
    }

    /**
     * Runs on every onCreate, including recreation from saved state. The first launch shows
     * onboarding; later launches show the premium sheet unless the stored premium flag is set.
     */
    private fun setupOnboarding() {
        if (preferencesManager.isOnboardingWasShown) {
            if (!preferencesManager.hasPremium) {
                // An empty array is passed as the sheet's argument.
                PremiumFragment.newInstance(emptyArray()).show(
                    supportFragmentManager,
                    PremiumFragment::class.java.simpleName
                )
            }
        } else {
            OnboardingFragment.newInstance().show(
                supportFragmentManager,
                OnboardingFragment::class.java.simpleName
            )
            // Set right after show is called, so onboarding appears on one launch only, whether or
            // not the user finishes it.
            preferencesManager.isOnboardingWasShown = true
        }
    }

    private fun setupToolbar() = with(binding) {
        val toolbar = amToolbar
        setSupportActionBar(amToolbar.tbToolbar)
        toolbar.tbToolbar.setTitleTextAppearance(
            this@MainActivity, ToolbarR.style.ToolbarCustomStyle
        )
        // Lets the action bar title and up arrow follow navController, using appBarConfiguration
        // for the top-level set.
        setupActionBarWithNavController(navController, appBarConfiguration)
        toolbar.tbSettingsButton.setOnClickListener {
            navController.navigate(R.id.settingsFragment)
        }
        toolbar
    }

    /**
     * With nothing on the nav host's child back stack, back shows the close confirmation sheet
     * instead of passing to the default handling.
     */
    override fun onBackPressed() {
        val childFragmentManager = navHostFragment.childFragmentManager
        val backStackEntryCount = childFragmentManager.backStackEntryCount
        if (backStackEntryCount <= 0) {
            val bottomSheet = CloseBottomSheetFragment()
            bottomSheet.show(supportFragmentManager, "javaClass")
        } else {
            super.onBackPressed()
        }
    }

    private fun setupBottomNavBarsStates(destinationId: Int) = with(binding) {
        amBottomNavigationView.bnbBottomNav.beGoneIf(
            destinationId == R.id.dialogueFragment
                    || destinationId == R.id.selectLanguageFragment
                    || destinationId == R.id.playerFragment
                    || destinationId == R.id.noteFragment
                    || destinationId == R.id.textToSpeechFragment
                    || destinationId == R.id.translateFragment
                    || destinationId == R.id.promptsFragment
        )
    }

    /**
     * Prompts and AI assistant screens get a white toolbar and status bar; all others use
     * background_main.
     */
    private fun updateToolbarColors(destinationId: Int) {
        val backgroundColorId =
            when (destinationId) {
                R.id.promptsFragment,
                R.id.aiAssistantFragment -> ResourcesR.color.white
                else -> ResourcesR.color.background_main
            }
        // The toolbar receives its colour through ToolbarEventsManager, while the status bar
        // colour is set directly below.
        ToolbarEventsManager.sendEvent(
            ToolbarEvents.ChangeBackground(this.getColorCompat(backgroundColorId))
        )
        window?.statusBarColor = this.getColorCompat(backgroundColorId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under KEY_RESTORE_NAV_STATE, which both onRestoreInstanceState and the failure
        // path in setupNavGraph read.
        outState.putBundle(KEY_RESTORE_NAV_STATE, navController.saveState())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        navController.restoreState(savedInstanceState.getBundle(KEY_RESTORE_NAV_STATE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is passed to reviewAppManager; other results are ignored here.
        if (requestCode == 1001) {
            reviewAppManager.onResult(resultCode)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles only intents carrying EXTRA_OPEN_FRAGMENT; if that extra is not an int,
        // getIntExtra returns R.id.ai_assistant.
        if (intent.hasExtra("EXTRA_OPEN_FRAGMENT")) {
            val fragmentId = intent.getIntExtra(
                "EXTRA_OPEN_FRAGMENT",
                R.id.ai_assistant
            )

            // May be null; it is passed to the destination unchanged under the same key.
            val questionWithImage = intent.getStringExtra("QUESTION_WITH_IMAGE")

            // Pops the back stack up to and including R.id.translator before opening the target.
            navController.navigate(
                fragmentId,
                bundleOf("QUESTION_WITH_IMAGE" to questionWithImage),
                NavOptions.Builder()
                    .setPopUpTo(R.id.translator, true)
                    .build()
            )

            // Removing the extra makes hasExtra false on this intent afterward, so it does not
            // trigger this navigation again.
            intent.removeExtra("EXTRA_OPEN_FRAGMENT")
        }
    }

    /**
     * Accepts null to clear the listener; the banner report in setupAdBanner reaches only the
     * listener set at the moment it fires.
     */
    fun setVisibilityChangeListener(listener: VisibilityChangeListener?) {
        this.visibilityChangeListener = listener
    }

    companion object {
        private const val KEY_RESTORE_NAV_STATE = "nav_state"
    }
}
