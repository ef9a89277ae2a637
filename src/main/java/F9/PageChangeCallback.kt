package F9

import androidx.viewpager2.widget.ViewPager2

// A page-change callback that hands the selected page to its block.
class PageChangeCallback(private val block: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        block(position)
    }
}
