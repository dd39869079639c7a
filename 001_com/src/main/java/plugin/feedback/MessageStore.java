/*
 * Keeps the chat history as one JSON array in PreferenceStore. Each change loads the whole array,
 * edits it, sorts it and writes it back. The synchronized methods share the single instance's
 * lock, so two changes made in this process never overwrite each other.
 */
package plugin.feedback;

import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.json.JsonSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The chat history, kept as JSON in the preferences under "messages" and ordered by create time.
 * "newMsg" counts the received messages not yet shown.
 */
public class MessageStore {
    private static final int PAGE = 20;
    private static final MessageStore instance = new MessageStore();

    public static MessageStore getInstance() {
        return instance;
    }

    public int getUnreadCount() {
        return PreferenceStore.getInstance().getInt("newMsg");
    }

    public synchronized void saveMessage(FeedbackMessage msg) {
        // Handles a single message and, unlike saveMessages, leaves the unread count unchanged.
        saveAll(Arrays.asList(msg));
    }

    /** Saves messages received from the service; they count as unread. */
    public synchronized void saveMessages(List<FeedbackMessage> msgs) {
        saveAll(msgs);
        // The count grows by every message passed in, even one that only replaced a stored copy.
        PreferenceStore.getInstance().putInt("newMsg", getUnreadCount() + msgs.size());
    }

    private void saveAll(Collection<FeedbackMessage> msgs) {
        List<FeedbackMessage> all = load();
        for (FeedbackMessage m : msgs) {
            // A stored message with the same msgId is replaced. A null msgId matches nothing, so
            // such a message is always added.
            remove(all, m.getMsgId());
            all.add(m);
        }
        store(all);
    }

    /** Up to one page of the messages older than msg, or of the newest ones when msg is null, oldest first. */
    public synchronized ArrayList<FeedbackMessage> getMessagesBefore(FeedbackMessage msg) {
        List<FeedbackMessage> all = load();
        ArrayList<FeedbackMessage> before = new ArrayList<FeedbackMessage>();
        for (FeedbackMessage m : all) {
            if (msg == null || msg.getCreateTime() == null
                    || String.valueOf(m.getCreateTime()).compareTo(msg.getCreateTime()) < 0) {
                before.add(m);
            }
        }
        // With 45 older messages, this keeps indices 25 to 44; the copy detaches the result from
        // the subList view.
        return new ArrayList<FeedbackMessage>(before.subList(Math.max(0, before.size() - PAGE), before.size()));
    }

    public synchronized void markSent(String msgId) {
        List<FeedbackMessage> all = load();
        for (FeedbackMessage m : all) {
            if (msgId != null && msgId.equals(m.getMsgId())) {
                m.setSendStatus(2);
            }
        }
        store(all);
    }

    public synchronized void deleteMessage(String msgId) {
        List<FeedbackMessage> all = load();
        remove(all, msgId);
        store(all);
    }

    private static void remove(List<FeedbackMessage> all, String msgId) {
        // Walking backwards keeps the remaining indices valid after each removal.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (msgId != null && msgId.equals(all.get(i).getMsgId())) {
                all.remove(i);
            }
        }
    }

    private List<FeedbackMessage> load() {
        String json = PreferenceStore.getInstance().getString("messages");
        // A missing key gives an empty list, and so does a null result from deserialize.
        FeedbackMessage[] stored = json == null ? null : JsonSerializer.getInstance().deserialize(json, FeedbackMessage[].class);
        return stored == null ? new ArrayList<FeedbackMessage>() : new ArrayList<FeedbackMessage>(Arrays.asList(stored));
    }

    private void store(List<FeedbackMessage> all) {
        // A null create time becomes the text "null", which sorts after times that start with
        // digits, so such messages end up last.
        all.sort(Comparator.comparing(m -> String.valueOf(m.getCreateTime())));
        PreferenceStore.getInstance().putString("messages", JsonSerializer.getInstance().serialize(all));
    }
}
