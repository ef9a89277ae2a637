/*
 * Sets each tab's label from the titles list at the tab's position, so the list needs one title
 * per page.
 */
package cutout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// Names each tab after its page.
class TabTitleStrategy(private val kind: Int, private val owner: Any, private val titles: List<String>) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
