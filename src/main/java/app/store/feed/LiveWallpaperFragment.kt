/*
 * Shows a single live-wallpaper page inside a tabbed pager, built by inflating the binding, adding
 * one tab and wrapping a feed view created in code in the pager adapter.
 */
package app.store.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.pager.LiveWallpaperPagerAdapter
import com.welrovan.theme.store.R
import com.welrovan.theme.store.databinding.LiveWallpaperFeedBinding
import com.welrovan.theme.store.view.LiveWallpaperFeedView

class LiveWallpaperFragment : BaseFragment() {

    lateinit var binding: LiveWallpaperFeedBinding
    lateinit var liveWallpaperFeed: LiveWallpaperFeedView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = DataBindingUtil.inflate(inflater,R.layout.live_wallpaper_feed, container, false)

        liveWallpaperFeed = LiveWallpaperFeedView(requireContext(), null)
        binding.tabBar.addTab(0, getString(R.string.live_wallpaper_type), PageTabListener())
        binding.tabBar.setCurrentTab(0)
        binding.tabBar.setupWithViewPager(binding.viewPager)

        // Loading starts before the view is placed in the pager.
        liveWallpaperFeed.loadData()

        binding.viewPager.adapter = LiveWallpaperPagerAdapter(arrayListOf<View>(liveWallpaperFeed))
        binding.toolbar.visibility = View.GONE

        return binding.root
    }
}
