/*
 * Lists the Marketing Cloud inbox messages in a RecyclerView. On each resume, the inbox manager is
 * requested asynchronously, and the result is posted back to the view, where show rebuilds the
 * list from inbox.messages. Tapping a row marks it read and sends a pending intent for its URL.
 * Delete removes it. Both actions call show again, so the list and the empty text always reflect
 * the inbox after the change.
 */
package hu.jalbenex.core.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.MarketingCloudManager
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager
import dagger.hilt.android.AndroidEntryPoint
import hu.jalbenex.core.CoreApplication
import hu.jalbenex.core.R
import java.text.DateFormat
import javax.inject.Inject

/**
 * The Marketing Cloud inbox, opened from the home feed's inbox icon: the messages newest first,
 * unread ones marked. A tapped message is marked read and opens its URL as a notification would;
 * a message can be deleted.
 */
@AndroidEntryPoint
class InboxFragment : Hilt_InboxFragment() {

    /**
     * Injected by the Hilt base on attach, so it is usable from onViewCreated on.
     */
    @Inject
    lateinit var marketingCloudManager: MarketingCloudManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_inbox, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.messageList).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.backButton).setOnClickListener { findNavController().popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        // Posting runs show on the view's thread. If the view is already gone, the result is
        // dropped.
        MarketingCloudManager.requestInboxManager { inbox -> view?.post { show(inbox) } }
    }

    private fun show(inbox: InboxMessageManager) {
        // The posted call may run after the view was destroyed.
        val view = view ?: return
        val messages = inbox.messages
        view.findViewById<View>(R.id.emptyText).isVisible = messages.isEmpty()
        // A new adapter holds a snapshot of the list, so every change replaces the adapter.
        view.findViewById<RecyclerView>(R.id.messageList).adapter = MessagesAdapter(inbox, messages)
    }

    private fun open(inbox: InboxMessageManager, message: InboxMessage) {
        // Marking read first lets the refresh below hide the unread mark. A message with a null
        // URL is only marked read.
        inbox.setMessageRead(message)
        message.url?.let { marketingCloudManager.createPendingIntent(requireContext(), it).send() }
        show(inbox)
    }

    private inner class MessagesAdapter(
        private val inbox: InboxMessageManager,
        private val messages: List<InboxMessage>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_message, parent, false),
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The position indexes the snapshot taken in show, not the live inbox.
            val message = messages[position]
            holder.itemView.findViewById<View>(R.id.unreadMark).isVisible = !message.isRead
            holder.itemView.findViewById<TextView>(R.id.subjectText).text = message.subject
            // Formatted with MEDIUM style in the language manager's locale, not the device
            // default.
            holder.itemView.findViewById<TextView>(R.id.dateText).text =
                DateFormat.getDateInstance(DateFormat.MEDIUM, (requireContext().applicationContext as CoreApplication).languageManager.getLocale())
                    .format(message.sendDateUtc)
            holder.itemView.setOnClickListener { open(inbox, message) }
            holder.itemView.findViewById<View>(R.id.deleteButton).setOnClickListener {
                inbox.deleteMessage(message)
                // Re-reading after the delete removes the row and shows the empty text once the
                // last message is gone.
                show(inbox)
            }
        }
    }
}
