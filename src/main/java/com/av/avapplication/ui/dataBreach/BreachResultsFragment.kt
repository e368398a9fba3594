/*
 * Shows the breaches held in the activity-scoped BreachViewModel as one list: a title row with the
 * address and count, one row per breach, then an advice button. Row kind depends only on position,
 * so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on that layout. A tap on
 * a breach goes through open(), which checks the current destination before navigating to the
 * detail screen.
 */
package com.av.avapplication.ui.dataBreach

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentBreachResultsBinding
import com.av.avapplication.databinding.ItemDashboardButtonBinding
import com.av.sscore.DataBreach
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/** The breaches found for the checked address: a tap opens one; the last row leads to what to do. */
class BreachResultsFragment : Fragment() {
    private lateinit var binding: FragmentBreachResultsBinding
    /**
     * Scoped to the activity, so breaches and email are those stored by whichever screen shares
     * that activity.
     */
    private val breachViewModel: BreachViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBreachResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter takes the breaches list as it is now; a later change needs a new adapter.
        binding.recyclerView.adapter = ResultsAdapter(breachViewModel.breaches)
    }

    private fun open(breach: DataBreach) {
        // Ignores the tap once navigation has already left this screen, as with a quick second
        // tap.
        if (findNavController().currentDestination?.id != R.id.breachResultsFragment) return
        findNavController().navigate(BreachResultsFragmentDirections.actionBreachResultsFragmentToBreachDetailFragment(breach))
    }

    /** A title row, one row per breach, then the button to the advice. */
    private inner class ResultsAdapter(private val breaches: List<DataBreach>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Two rows more than the breaches: 3 breaches give 5 rows, with the title at 0, breaches
         * at 1 to 3 and the button at 4. With no breaches there are only the title and the button.
         */
        override fun getItemCount() = breaches.size + 2

        override fun getItemViewType(position: Int) = when (position) {
            0 -> TITLE
            // The 0 case is checked first, so with no breaches position 1 is ACTION.
            breaches.size + 1 -> ACTION
            else -> BREACH
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = when (viewType) {
                // Breach rows reuse the dashboard button layout; the title and the button are
                // built in code.
                BREACH -> ItemDashboardButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
                TITLE -> TextView(parent.context).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
                else -> AppCompatButton(parent.context).apply {
                    text = L.t("What Should I Do?")
                    setTextColor(ContextCompat.getColor(context, R.color.colorPositiveText))
                    backgroundTintList = ContextCompat.getColorStateList(context, R.color.colorPositiveButtonBackground)
                    setOnClickListenerWithUiLock {
                        findNavController().navigate(BreachResultsFragmentDirections.actionNavResultsDatabreachToNavActionDatabreach())
                    }
                }
            }
            // Views built in code are given full-width params; the inflated row keeps the params
            // from its layout.
            if (viewType != BREACH) {
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A plain holder; binding reads everything from itemView.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // ACTION rows need no binding.
            when (getItemViewType(position)) {
                // Joins the address and a count phrase on two lines, for example "Found in 2 known
                // data breaches".
                TITLE -> (holder.itemView as TextView).text = breachViewModel.email + "\n" +
                    L.p("Found in 1 known data breach", "Found in {0} known data breaches", breaches.size)
                BREACH -> {
                    // Offset by one for the title row.
                    val breach = breaches[position - 1]
                    val item = ItemDashboardButtonBinding.bind(holder.itemView)
                    item.dashboardButtonItemTitle.text = breach.name
                    item.dashboardButtonItemSubtitle.text = L.t("Breached on {0}", breach.breachDate)
                    item.dashboardButtonItemIcon.setImageResource(R.drawable.dashboard_red_warning)
                    item.root.setOnClickListenerWithUiLock { open(breach) }
                }
            }
        }
    }

    companion object {
        private const val TITLE = 0
        private const val BREACH = 1
        private const val ACTION = 2
    }
}
