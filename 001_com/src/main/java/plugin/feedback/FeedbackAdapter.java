/*
 * Binds a list of feedback chat messages to three row layouts: messages the user sent, replies
 * from an agent, and automatic replies that offer tappable questions. getItemViewType picks the
 * row kind for each position, and getView inflates a matching layout only when no recycled view is
 * given, keeping its child views in a ViewHolder stored as the view tag. Taps are routed back to
 * the FeedbackListener handed to the constructor. Agent-reply text and image taps go through this
 * adapter's own onClick, with the row position stored as the view tag. URLs found in message text
 * are made clickable, and the first one found is stored on the message.
 */
package plugin.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.ntesfeedback.R;
import com.common.ntesfeedback.activities.FeedbackConfig;
import com.common.ntesfeedback.context.FeedbackContext;
import com.common.ntesfeedback.document.AutoReply;
import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.image_loader.BitmapCache;
import com.common.ntesfeedback.image_loader.ImageDownloader;
import com.common.ntesfeedback.image_loader.ImageLoader;
import com.common.ntesfeedback.sendpicture.BitmapUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Acts as its own click listener so that text and image views in agent-reply rows can share one
 * handler that forwards the tapped view to the listener.
 */
public class FeedbackAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The adapter reads this list directly rather than a copy, so changes the caller makes to it
     * show up on the next bind.
     */
    private ArrayList<FeedbackMessage> messages;
    Context context;
    FeedbackListener listener;
    final String timePattern = "MM-dd HH:mm:ss";
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat(timePattern, Locale.CHINA);
    private SimpleDateFormat fullTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * The listener may be null; every call to it below is guarded, so taps then do nothing.
     */
    public FeedbackAdapter(ArrayList<FeedbackMessage> message,
                           final Context context, final FeedbackListener msgFeedbackActivity) {
        super();
        this.messages = message;
        this.context = context;
        this.listener = msgFeedbackActivity;
    }

    private String extractUrl(String text, String str) {
        String url = null;
        if (text.contains(str)) {
            // trim trailing characters that cannot end a URL
            int u = text.length() - 1;
            char c = text.charAt(u);
            while (urlChars.indexOf(Character.toLowerCase(c)) == -1) {
                u--;
                c = text.charAt(u);
            }
            // The URL runs from the first occurrence of str up to the first space or non-ASCII
            // character, or the trimmed end, less the characters that cannot end a URL.
            int start = text.indexOf(str);
            int end = start;
            // The scan is bounded by u, so characters trimmed from the end of the whole text are
            // never included even when no space precedes them.
            while (end <= u && text.charAt(end) > ' ' && text.charAt(end) < 0x7f) {
                end++;
            }
            while (urlChars.indexOf(Character.toLowerCase(text.charAt(end - 1))) == -1) {
                end--;
            }
            url = text.substring(start, end);
        }
        return url;
    }

    /**
     * Characters a URL may end with; anything else at the end of the text or of the match is
     * trimmed off.
     */
    private String urlChars = "&.:/?0123456789abcdefghijklmnopqrstuvwxyz";

    /**
     * Makes links in content clickable on the given TextView. Below API 20 the platform
     * autolinking handles every link kind. From API 20 only web URLs matched by
     * UrlPatterns.WEB_URL are wrapped, each in a UrlClickSpan tied to this adapter.
     */
    private void linkifyText(TextView tv, String content) {
        if (Build.VERSION.SDK_INT < 20) {
            tv.setAutoLinkMask(Linkify.ALL);
            tv.setText(content);
        } else {
            SpannableString spannableString = new SpannableString(content);
            Matcher m = UrlPatterns.WEB_URL.matcher(content);
            while (m.find()) {
                final String url = m.group(0);
                int index = m.start(0);
                int end = m.end(0);
                // Empty matches are skipped so that no zero-length span is set.
                if (index < end && end != -1) {
                    spannableString.setSpan(new UrlClickSpan(this, url), index, end, 0);
                }
            }
            tv.setText(spannableString);
        }
    }

    /**
     * Returns false for a null or empty path, so a picture message without a local path is treated
     * like a missing file.
     */
    boolean fileExists(final String filePath) {
        if (filePath == null || filePath.equals("")) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Tries the prefixes in order and returns the first hit. The "ntescaipiao" search runs on a
     * lowercased copy, so it matches in any case but returns the URL lowercased. The "http" and
     * "HTTP" searches keep the original text, so only those two exact casings are found there.
     */
    String findUrl(String content) {
        String lower = content.toLowerCase(Locale.US);
        String url = extractUrl(lower, "ntescaipiao");
        url = url == null ? extractUrl(content, "http") : url;
        url = url == null ? extractUrl(content, "HTTP") : url;
        url = url == null ? extractUrl(content, "https") : url;
        url = url == null ? extractUrl(content, "HTTPS") : url;
        return url;
    }

    String ensureHttpPrefix(String url) {
        if (url.startsWith("http://") || url.startsWith("HTTP://")
                || url.startsWith("https://") || url.startsWith("HTTPS://")) {
        } else {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Shows the message's local image full screen, anchored at the bottom of the parent's window.
     * Tapping the image dismisses the popup. Nothing is shown when the message has no image path.
     */
    public void showImagePopup(final FeedbackMessage msg, final View parent) {
        if (msg.getImageUrl() != null) {
            // 创建弹框
            final View contentView = LayoutInflater.from(this.context).inflate(R.layout.activity_show_image_popup,
                    null);
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            ImageView image = (ImageView) contentView.findViewById(R.id.listview_popup_show_iv);
            popupWindow.setOutsideTouchable(true);
            // Focusable lets the popup take key events such as back while it is open.
            popupWindow.setFocusable(true);
            Bitmap ret = BitmapUtils.loadBitmap(msg.getImageUrl());
            image.setImageBitmap(ret);
            image.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int arg0) {
        return messages.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports the same id, so row identity rests on position alone.
        return 0;
    }

    /**
     * Picks the row layout: 0 for a message the user sent, 2 for an automatic reply, 1 for any
     * other reply. The result must stay below getViewTypeCount, which is 3, so that ListView only
     * recycles a view into a row of the same kind. If reading the message throws, the value from
     * the base class is returned instead.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        try {
            FeedbackMessage message = messages.get(position);
            if (message.getIsUser()) {
                type = 0;
                CommonUtils.normalizePunctuation(message.getMessage());
                type = 0;
            } else {
                if (message.isAutoResponse) {
                    type = 2;
                } else {
                    type = 1;
                }
            }
        } catch (Exception e) {

        }
        return type;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A non-null convertView is assumed to have been inflated for the same type, which holds
        // because recycling is keyed by getItemViewType.
        final FeedbackMessage message = messages.get(position);
        int type = getItemViewType(position);

        if (null == convertView) {
            // Each layout fills only the ViewHolder fields it has views for, so fields for other
            // row kinds stay null.
            switch (type) {
                case 0: {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_service_send, null);
                    ViewHolder holder = new ViewHolder(this);
                    holder.position = position;
                    holder.textContent = (TextView) convertView.findViewById(R.id.text_content);
                    holder.picContent = (ImageView) convertView.findViewById(R.id.pic_content);
                    holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    holder.headImage = (ImageView) convertView.findViewById(R.id.head_img); // 头像
                    convertView.setTag(holder);
                    break;
                }
                case 1: {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_service_receive, null);
                    ViewHolder holder = new ViewHolder(this);
                    holder.textContent = (TextView) convertView.findViewById(R.id.text_content);
                    holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                    holder.image = (ImageView) convertView.findViewById(R.id.image);
                    convertView.setTag(holder);
                    break;
                }
                case 2: {
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.item_service_auto, null);
                    ViewHolder holder = new ViewHolder(this);
                    holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                    holder.layoutContent = (LinearLayout) convertView.findViewById(R.id.layout_content);
                    holder.onlineText = (TextView) convertView.findViewById(R.id.online_text);
                    convertView.setTag(holder);
                    break;
                }
                default:
                    break;
            }
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only user rows have picContent, so the image popup is wired for those rows alone. The
        // listener is set again on every bind so that a recycled view opens the message now shown.
        if (holder.picContent != null) {
            holder.picContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showImagePopup(message, v);
                }
            });
        }

        switch (type) {
            case 0: {
                // A picture message shows the local file when it exists, otherwise a loading
                // placeholder, and hides the text view. A text message does the opposite.
                if (message.isSendPic()) {
                    holder.picContent.setVisibility(View.VISIBLE);
                    if (!fileExists(message.getImageUrl())) {
                        holder.picContent.setImageResource(R.drawable.image_loading_icon);
                    } else {
                        Bitmap bitmap = BitmapUtils.loadBitmap(message.getImageUrl());
                        holder.picContent.setImageBitmap(bitmap);
                    }
                    holder.textContent.setVisibility(View.GONE);
                } else {
                    String msg = CommonUtils.normalizePunctuation(message.getMessage());
                    holder.textContent.setText(msg);
                    // Tapping the text of any user message asks the listener to resend it; whether
                    // a resend is needed is left to the listener.
                    holder.textContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.restartSendFailedMessage(message);
                            }
                        }
                    });
                    holder.textContent.setVisibility(View.VISIBLE);
                    holder.picContent.setVisibility(View.GONE);
                }
                int sendStatus = message.getSendStatus();
                // The time line shows the creation time for status 2, a failed-to-send retry
                // prompt for status 1 and a sending notice for status 0. Other values leave
                // whatever text the recycled view held.
                switch (sendStatus) {
                    case 2:
                        holder.timeText.setText(message.getCreateTime());
                        break;
                    case 1:
                        holder.timeText.setText("发送失败，点击重试");
                        break;
                    case 0:
                        holder.timeText.setText("正在发送");
                        break;
                    default:
                        break;
                }
                // A missing picture file overrides the status text set above.
                if (message.isSendPic() && !fileExists(message.getImageUrl())) {
                    holder.timeText.setText("未找到图片");
                }

                // The marker image is shown only for failed sends, and is hidden again on recycled
                // views.
                if (sendStatus == 1) {
                    holder.image.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.GONE);
                }

                // The head image is loaded asynchronously, and HeadImageCallback receives this
                // row's holder to set the result.
                if (FeedbackConfig.getInstance().getUser() != null) {
                    ImageLoader.load(FeedbackContext.getInstance().getUserInfo().getHeadUrl(),
                            new HeadImageCallback(this, holder));
                }
                break;
            }
            case 1: {  // 客服回复

                String msg = message.getMessage();
                // Punctuation is normalised only below API 20, and the text keeps its case for
                // linkifying and URL extraction.
                msg = Build.VERSION.SDK_INT < 20 ? CommonUtils.normalizePunctuation(msg) : msg;
                // The movement method is needed for the spans set by linkifyText to react to taps.
                holder.textContent.setMovementMethod(LinkMovementMethod.getInstance());
                linkifyText(holder.textContent, msg);
                String url = findUrl(msg);
                // A URL already stored on the message is never replaced, so later binds do not
                // change it.
                if (message.getUrl() == null && url != null) {
                    message.setUrl(url);
                }
                holder.timeText.setText(message.getCreateTime());
                if (CommonUtils.isNotEmpty(message.getImageUrl())) {
                    holder.image.setVisibility(View.VISIBLE);
                } else {
                    holder.image.setVisibility(View.GONE);
                }
                // The position tag lets onHandleItemClick find which message was tapped.
                holder.textContent.setOnClickListener(this);
                holder.textContent.setTag(position);
                // A cached bitmap, looked up by the MD5 hex of the image URL, is shown scaled and
                // stored on the message, and only then does the image become clickable. On a cache
                // miss a download starts; the callback gets only this adapter and not the row.
                if (CommonUtils.isNotEmpty(message.getImageUrl())) {
                    Bitmap bitmap = BitmapCache.get(CommonUtils.md5Hex(message.getImageUrl()));
                    if (bitmap != null) {
                        holder.image.setImageBitmap(BitmapUtils.scaleBitmap(bitmap));
                        message.setImage(bitmap);
                        holder.image.setOnClickListener(this);
                        holder.image.setTag(position);
                    } else {
                        ImageDownloader imageLoader = new ImageDownloader(message.getImageUrl());
                        imageLoader.download(new ImageLoadCallback(this));
                    }
                }
                break;
            }
            case 2: {
                holder.timeText.setText(message.getCreateTime());
                // Recycled automatic-reply views still hold the children added for their last
                // message, so they are cleared before rebuilding.
                holder.layoutContent.removeAllViews();
                if (CommonUtils.isNotEmpty(message.getMessage())) {
                    TextView tv = new TextView(context);
                    // 如果为机器人的，则字体颜色为黑色
                    tv.setTextColor(context.getResources().getColor(R.color.mm_color_v2_text_black));
                    tv.setTextSize(16.0f);
                    String msg = message.getMessage();
                    msg = CommonUtils.normalizePunctuation(msg);
                    linkifyText(tv, msg);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.layoutContent.addView(tv, pm);
                }
                // Hidden first so that a recycled view whose last message had questions does not
                // keep showing it.
                holder.onlineText.setVisibility(View.GONE);
                AutoReply[] questions = message.getAutoResponseQuestions();
                if (questions != null) {
                    holder.onlineText.setVisibility(View.VISIBLE);
                    // Each suggested question becomes a row; tapping it sends that question's text
                    // through the listener as if the user had typed it.
                    for (final AutoReply question : questions) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                                R.layout.item_service_auto_title, null);
                        tv.setText(question.getQuestion());
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (listener != null) {
                                    listener.sendAutoWords(question.getQuestion());
                                }
                            }
                        });
                        ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        holder.layoutContent.addView(tv, pm);
                    }
                    // The extra "more" row that reaches manual service is added only when the
                    // message has a question list and manual service is enabled in the config.
                    if (FeedbackConfig.getInstance().isManualServiceEnabled()) {
                        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                                R.layout.item_service_auto_title, null);
                        tv.setText("更多");
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.contactManualService();
                                }
                            }
                        });
                        ViewGroup.LayoutParams pm = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        holder.layoutContent.addView(tv, pm);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Shared handler for agent-reply text and images; the tapped view carries its row position as
     * its tag.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onHandleItemClick(v);
        }
    }

}
