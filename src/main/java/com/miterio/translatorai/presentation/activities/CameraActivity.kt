/*
 * Hosts the camera section's navigation, with one NavController driving the toolbar, the bottom
 * navigation bar and the fragment container's margin. onCreate sets up window insets first, then
 * sets the graph, then binds the toolbar and bottom bar to that controller. A destination listener
 * updates toolbar state, back handling, bar visibility and the margin on every change. Navigation
 * state is saved under one bundle key and read back only if setting the graph throws.
 */
package com.miterio.translatorai.presentation.activities

import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.miterio.translatorai.R
import com.miterio.translatorai.core.extensions.beGoneIf
import com.miterio.translatorai.core.extensions.updateMargins
import com.miterio.translatorai.databinding.ActivityCameraBinding
import com.miterio.translatorai.features.toolbar.R as ToolbarR
import com.miterio.translatorai.presentation.helper.ToolbarHelperFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity<ActivityCameraBinding>() {

    companion object {
        private const val KEY_RESTORE_NAV_STATE_CAMERA = "nav_state_camera"
    }

    @Inject
    lateinit var toolbarHelperFactory: ToolbarHelperFactory
    /**
     * Lazy, so the binding and the injected factory are read only after super.onCreate has
     * inflated the view and completed injection.
     */
    private val toolbarHelper by lazy { toolbarHelperFactory.create(binding.acToolbar) }
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.aсFragmentContainer) as NavHostFragment
    }
    private val navController by lazy { navHostFragment.navController }
    /**
     * The three camera screens are top-level, so no Up arrow shows on them. The fallback returns
     * false, so onSupportNavigateUp reports false when the controller cannot go up.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy {
        AppBarConfiguration.Builder(R.id.cameraFragment, R.id.arFragment, R.id.imageFragment)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener({ false })
            .build()
    }

    override val bindingInflater: (LayoutInflater) -> ActivityCameraBinding
        get() = ActivityCameraBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupInsetsListener()
        setupNavGraph(savedInstanceState)
        setupToolbar()
        setupAdBanner()
        setupBottomNavigationCamera()
    }

    private fun setupNavGraph(savedInstanceState: Bundle?) {
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_camera)

        // If setGraph throws, the controller state that onSaveInstanceState stored is restored
        // instead; a null bundle is passed through when nothing was saved.
        try {
            navController.setGraph(graph, null)
        } catch (e: Throwable) {
            navController.restoreState(savedInstanceState?.getBundle(KEY_RESTORE_NAV_STATE_CAMERA))
        }

        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            setupNavBarStates(destination.id)

            toolbarHelper.updateToolbarStates(destination.id)

            // Re-registered on every destination change, so the toolbar back button pops through
            // navController.
            toolbarHelper.overrideBackNavigationClick {
                navController.navigateUp()
            }

            // The language picker hides the bottom bar (see setupNavBarStates) and gets a bottom
            // margin of 64; every other destination resets it to 0.
            if (destination.id == R.id.selectLanguageFragmentCamera) {
                binding.aFragmentContainer.updateMargins(bottom = 64F)
            } else {
                binding.aFragmentContainer.updateMargins(bottom = 0F)
            }

        }
    }

    private fun setupNavBarStates(id: Int) {
        val navBar = binding.acBottomNavigationViewCamera.bnbcBottomNav
        when (id) {
            R.id.selectLanguageFragmentCamera -> {
                navBar.beGoneIf(true)
            }

            else -> {
                navBar.beGoneIf(false)
            }
        }
    }

    private fun setupAdBanner() = binding

    private fun setupInsetsListener() {
        // Pads the container by the status-bar top and navigation-bar bottom insets and keeps the
        // top inset for the toolbar helper. The insets are returned unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowsInsets ->
            val topWindowInsets = windowsInsets.getInsets(WindowInsetsCompat.Type.statusBars())
            val bottomWindowInsets = windowsInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            with(binding) {
                acContainer.setPadding(0, topWindowInsets.top, 0, bottomWindowInsets.bottom)
            }
            toolbarHelper.currentStatusBarInsets = topWindowInsets
            return@setOnApplyWindowInsetsListener windowsInsets
        }
    }

    private fun setupToolbar() = binding.acToolbar.apply {
        setSupportActionBar(tbToolbar)
        tbToolbar.setTitleTextAppearance(this@CameraActivity, ToolbarR.style.ToolbarCustomStyleCamera)
        this@CameraActivity.setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle(KEY_RESTORE_NAV_STATE_CAMERA, navController.saveState())
    }

    private fun setupBottomNavigationCamera() = with(binding.acBottomNavigationViewCamera.bnbcBottomNav) {
        // A null tint keeps the menu icons' own colors instead of the bar's tint.
        itemIconTintList = null
        setupWithNavController(navController)
    }

    /**
     * Runs after onCreate's toolbar and navigation setup, so the white back icon is applied after
     * it; the overload below does the same when a persistent state is passed.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.acToolbar.tbToolbar.setNavigationIcon(ToolbarR.drawable.ic_toolbar_back_white)
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        binding.acToolbar.tbToolbar.setNavigationIcon(ToolbarR.drawable.ic_toolbar_back_white)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }


}
