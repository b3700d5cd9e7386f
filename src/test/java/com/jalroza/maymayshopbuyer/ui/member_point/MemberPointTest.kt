package com.jalroza.maymayshopbuyer.ui.member_point

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Server
import stubserver.ShopData
import stubserver.State

/** Member points (ProfileActivity's member-point and get-reward operations). */
@RunWith(RobolectricTestRunner::class)
class MemberPointTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: Server
    private lateinit var user: State.User

    @Before fun start() {
        server = AppStart.serve()
        user = AppStart.loggedIn(server)
        // The points go into the server's state before any activity opens, so the first balance,
        // level and history requests already see them.
        server.state().shopData.addPoints(server.state(), user.id, ShopData.PT_EARN, 1200, "Earned 1200 points from order MMS24010100001")
    }
    @After fun stop() = server.stop()

    @Test
    fun memberPointsShowTheBalanceRewardsLevelsAndHistory() {
        val a = profile(R.string.member_point_operation)
        // The balance arrives asynchronously, so the wait polls for the grouped form; if it never
        // comes within 3 s, the assertion below fails and shows the actual text.
        AppStart.idleUntil { text(a, R.id.tvTotalMemberPoint) == "1,200" }
        assertEquals("1,200", text(a, R.id.tvTotalMemberPoint))
        assertEquals("Gold", text(a, R.id.tvMemberLevel))
        AppStart.idleUntil { a.findViewById<RecyclerView>(R.id.rvRewardItemList).adapter != null }
        assertEquals(server.state().rewardProducts.size, a.findViewById<RecyclerView>(R.id.rvRewardItemList).adapter!!.itemCount)

        // the level's description opens the levels and their benefits
        AppStart.reachable(a.findViewById<View>(R.id.tvMemberDescription)).performClick()
        // next takes the intent the description's click started and builds that activity, so this
        // line fails if the click started nothing.
        val levels = AppStart.next(a)!!
        assertEquals(MemberBenefitsActivity::class.java, levels.javaClass)
        assertEquals("Silver", text(levels, R.id.tvMemberLevel))
        assertEquals("0 - 999", text(levels, R.id.tvPointLevelRange))
        val levelList = levels.findViewById<RecyclerView>(R.id.rvMemberLevelList)
        // Row 2 may be off screen and have no view holder; scrolling and then waiting for the
        // holder gives a laid-out view that reachable accepts.
        levelList.scrollToPosition(2)
        AppStart.idleUntil { levelList.findViewHolderForAdapterPosition(2) != null }
        AppStart.reachable(levelList.findViewHolderForAdapterPosition(2)!!.itemView).performClick()
        AppStart.idleUntil { true }
        assertEquals("Platinum", text(levels, R.id.tvMemberLevel))
        assertEquals("5000 - 99999", text(levels, R.id.tvPointLevelRange))

        // the History toggle
        AppStart.reachable(a.findViewById<View>(R.id.mbMPHistory)).performClick()
        // The safe call covers the history list not yet being found after the toggle; row 0 must
        // be the entry added in start.
        AppStart.idleUntil { a.findViewById<RecyclerView>(R.id.rvPointHistoryList)?.findViewHolderForAdapterPosition(0) != null }
        val row = a.findViewById<RecyclerView>(R.id.rvPointHistoryList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Earned 1200 points from order MMS24010100001", row.findViewById<TextView>(R.id.tvMPHistoryDesc).text.toString())
    }

    @Test
    fun draggingToTheEndOfAFullPageOfRewardsAddsTheNextPageBelowIt() {
        val rewards = server.state().rewardProducts
        // Seven extra rewards with ids 10 to 16 copy the first reward's dates, so they share its
        // active window. The list must show 10 rows first and 11 after the drag, so the next page
        // has to bring exactly one more.
        repeat(7) { i -> rewards.add(State.RewardProduct().also { it.id = 10 + i; it.productId = 11; it.startDate = rewards[0].startDate; it.endDate = rewards[0].endDate }) }
        val a = profile(R.string.member_point_operation)
        AppStart.idleUntil { a.findViewById<RecyclerView>(R.id.rvRewardItemList)?.adapter?.itemCount == 10 }
        val list = a.findViewById<RecyclerView>(R.id.rvRewardItemList)
        AppStart.dragUp(list)
        AppStart.idleUntil { list.adapter!!.itemCount != 10 }
        assertEquals(11, list.adapter!!.itemCount)
        // A first visible position above 0 shows that the drag really scrolled the list, not just
        // that the row count changed while it stayed at the top.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
    }

    @Test
    fun getRewardShowsTheMembersQrCode() {
        val a = profile(R.string.get_reward_point_operation)
        AppStart.idleUntil { text(a, R.id.tvAccountName).isNotEmpty() }
        assertEquals("Test User", text(a, R.id.tvAccountName))
        assertEquals("Gold", text(a, R.id.tvMemberLevel))
        // This screen shows the balance without the grouping separator that the member-point
        // screen uses.
        assertEquals("1200", text(a, R.id.tvTotalRewardPoints))
        assertNotNull(a.findViewById<ImageView>(R.id.ivQR).drawable)
    }

    /**
     * ProfileActivity picks its screen from an extra whose key and value are both string
     * resources, so the test passes the operation's resolved text.
     */
    private fun profile(operation: Int): Activity = AppStart.open(
        Intent(app, ProfileActivity::class.java).putExtra(app.getString(R.string.account_operation), app.getString(operation)))

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
}
