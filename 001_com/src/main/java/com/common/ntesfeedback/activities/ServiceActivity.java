/*
 * Runs the customer-service chat screen. It shows stored messages, fetches the auto-reply settings
 * that drive the FAQ card and the worker status, and sends text and picture messages. Each send is
 * saved with status 0, appended to messages and handed to a request whose callback updates that
 * same message and refreshes the adapter. Polled messages arrive through the MessageUpdateListener
 * methods while this screen is registered from onResume until onDestroy, and pausing or resuming
 * switches the poll interval. The callbacks read and write the package-visible fields directly, so
 * messages, faqMessage, autoReplyInfo, faqPosition and fullTimeFormat are shared state.
 */
package com.common.ntesfeedback.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.ntesfeedback.R;
import com.common.ntesfeedback.context.ContextHolder;
import com.common.ntesfeedback.document.AutoReply;
import com.common.ntesfeedback.document.AutoReplyInfo;
import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.json.JsonSerializer;
import com.common.ntesfeedback.publicservice.CustomThemeListener;
import com.common.ntesfeedback.publicservice.MainActivityEventListener;
import com.common.ntesfeedback.publicserviceImpl.FeedbackServiceImpl;
import com.common.ntesfeedback.requests.AutoReplyRequest;
import com.common.ntesfeedback.requests.SendMessageRequest;
import com.common.ntesfeedback.requests.UploadPictureRequest;
import com.common.ntesfeedback.sendpicture.Bimp;
import com.common.ntesfeedback.sendpicture.BimpLoadCallback;
import com.common.ntesfeedback.sendpicture.LastImageUtil;
import com.common.ntesfeedback.view.KeyboardListenLayout;
import com.common.ntesfeedback.view.OnResizeListener;
import com.common.ntesfeedback.view.RefreshListener;
import com.common.ntesfeedback.view.RefreshableView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import plugin.feedback.CommonUtils;
import plugin.feedback.FeedbackAdapter;
import plugin.feedback.LogUtil;
import plugin.feedback.MessageItemListener;
import plugin.feedback.MessageStore;
import plugin.feedback.PreferenceStore;
import plugin.feedback.ToastUtil;

public class ServiceActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener, MessageUpdateListener, BimpLoadCallback, RefreshListener, OnResizeListener, MessageItemListener {

    EditText editText;//输入框
    ListView listView;// 消息列表
    RefreshableView refreshView;//刷新view
    ImageView workerStatusImage;//顶部图片
    TextView workerDescText;//顶部客服状态描述

    View serviceView;
    View floatPanel;

    /**
     * This is the adapter's backing list. The sorts in loadMessages and AutoReplyCallback order it
     * by createTime, while sends, auto-replies and polled messages are appended at the end.
     */
    ArrayList<FeedbackMessage> messages = new ArrayList<FeedbackMessage>();
    FeedbackAdapter adapter;

    private Button sendButton;
    private Button sendPictureButton;//发送图片按钮
    AutoReplyInfo autoReplyInfo;
    FeedbackConfig serviceManager;
    //FAQ出现的位置
    int faqPosition = 0;
    // 最后一张图片的路径
    private String lastImagePath = "";

    /**
     * Set while a pull-to-refresh load waits out its 500 ms delay, so a second pull only closes
     * the refresh indicator.
     */
    boolean refreshPending;

    /**
     * Built by AutoReplyCallback or loadLocalFaq; loadMessages(null) puts it back into the list
     * after clearing it.
     */
    FeedbackMessage faqMessage = null;
    final String timeFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Shared with the callbacks. Its zero-padded fields make string order match time order, which
     * every createTime comparator relies on.
     */
    SimpleDateFormat fullTimeFormat = new SimpleDateFormat(timeFormat, Locale.CHINA);
    private SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA);
    private KeyboardListenLayout keyboardLayout;

    private boolean showFaq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If a custom theme was active when the state was saved, the screen closes instead of
        // being rebuilt.
        if (savedInstanceState != null) {
            customTheme = savedInstanceState.getBoolean("customTheme");
            if (customTheme) {
                finish();
                return;
            }

        }

        setContentView(R.layout.activity_service);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to true when the extra is missing, but stays false when the intent carries
            // no extras at all.
            showFaq = bundle.getBoolean("data_show_faq", true);
        }
        //加载默认自动回复配置
        FeedbackSettings.getInstance(this).getDefaultAutoReplyInfo();

        //初始化context
        ContextHolder.getInstance().init(getApplicationContext());
        //初始化service manager
        serviceManager = FeedbackConfig.getInstance();
        // Initialised here, before setupTitleBar reads the contact phone from serviceManager.
        serviceManager.init(getApplicationContext());
        serviceManager.setBimpLoadCallback(this);
        // 初始化ＵＩ
        setupTitleBar();
        workerStatusImage = (ImageView) findViewById(R.id.worker_status_image);
        floatPanel = findViewById(R.id.feedback_floatpanel);
        workerDescText = (TextView) findViewById(R.id.worker_desc_tv);
        serviceView = findViewById(R.id.service_view);

        keyboardLayout = (KeyboardListenLayout) findViewById(R.id.layout_root);
        keyboardLayout.setOnResizeListener(this);

        refreshView = (RefreshableView) findViewById(R.id.refreshview);
        refreshView.setRefreshEnabled(true);
        refreshView.setDownText("下拉查看更多消息");
        refreshView.setRefreshListener(this);
        listView = (ListView) findViewById(R.id.list);
        //列表底部留白
        LinearLayout layout = new LinearLayout(this);
        // A blank footer 50 dp high adds space below the last message.
        layout.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(this, 50)));
        listView.addFooterView(layout);

        adapter = new FeedbackAdapter(messages, this, this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        editText = (EditText) findViewById(R.id.edit_content);
        editText.setOnClickListener(this);
        // 发送按钮
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        // 发图片按钮
        sendPictureButton = (Button) findViewById(R.id.send_picture_tv);
        sendPictureButton.setOnClickListener(this);

        // The unread count is read before loadMessages runs. AutoReplyCallback later treats it as
        // the number of last messages the FAQ must precede.
        faqPosition = MessageStore.getInstance().getUnreadCount();
        LogUtil.info("count","faqPosition:" +faqPosition);
        loadMessages(null);

        FeedbackMessage lastMsg = null;
        if (messages.size() >= 1) {
            lastMsg = messages.get(messages.size()-1);
        }

        //如果业务名和产品id没有传,提示正确使用
        if (TextUtils.isEmpty(FeedbackSettings.getInstance(this).getProduct()) ||
                TextUtils.isEmpty(FeedbackSettings.getInstance(this).getProductId())) {
            // This check runs after the views are built and messages are loaded, so a missing
            // product or product id crashes the screen at this point.
            throw new RuntimeException("请先通过FeedBackService设置Product和ProductId");
        } else {
            // The FAQ is requested when there are no messages, when the last one is the user's, or
            // when the intent asks for it. For example, a last message from support with showFaq
            // false gives false.
            requestAutoReply(lastMsg == null || lastMsg.getIsUser() || showFaq);
        }

        //设置主题
        CustomThemeListener mCustomThemeListener = FeedbackServiceImpl.getInstance().getCustomThemeListener();
        if (mCustomThemeListener != null) {
            customTheme = true;
            if(mCustomThemeListener.getTitleBarBackground() != null){
                if(titleBar != null){
                    titleBar.setBackgroundDrawable(mCustomThemeListener.getTitleBarBackground());
                }
            }
            // The send button's parent view is treated as the bottom bar, both here and in the
            // listener call below.
            if (sendButton.getParent() != null) {
                if (mCustomThemeListener.getBottomBarBackground() != null)
                ((View) sendButton.getParent()).setBackgroundDrawable(mCustomThemeListener.getBottomBarBackground());
            }
        }
        MainActivityEventListener mainActivityEventListener = FeedbackServiceImpl.getInstance().getMainActivityEventListener();
        if (mainActivityEventListener != null) {
            mainActivityEventListener.onActivityCreated(ServiceActivity.this, findViewById(R.id.layout_root), titleBar, (View) sendButton.getParent(), sendButton, sendPictureButton);
        }

    }

    private void requestAutoReply(boolean faqFlag) {
        //请求自动回复
        AutoReplyRequest request = new AutoReplyRequest();
        // The callback fills autoReplyInfo and, when faqFlag is true, faqMessage, then positions
        // the FAQ in the list.
        request.execute(new AutoReplyCallback(this, faqFlag));
    }

    private void sendTextMessage(FeedbackMessage msg) {
        // Status 0 marks sending. Saving before the request keeps the message stored even if the
        // send fails, and SendMessageCallback later sets status 2 or 1.
        msg.setSendStatus(0);

        MessageStore.getInstance().saveMessage(msg);

        // On a retry the message is already listed, so the contains check keeps it from appearing
        // twice.
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();

        SendMessageRequest request = new SendMessageRequest(msg);
        request.execute(new SendMessageCallback(ServiceActivity.this, msg));
        editText.setText("");
    }

    /**
     * Loads stored messages older than msg and merges them into the list. A null msg instead
     * replaces the list with the latest stored messages and the FAQ message if there is one.
     */
    final void loadMessages(FeedbackMessage msg) {
        ArrayList<FeedbackMessage> readedMessages = MessageStore.getInstance().getMessagesBefore(msg);
        // With msg null the list is rebuilt from scratch; otherwise the older messages are added
        // to what is already shown.
        if (msg == null) {
            messages.clear();
        }
        if (msg == null && faqMessage != null) {
            LogUtil.info("count","loadMsgFromStore : " + faqMessage.getCreateTime());
            messages.add(faqMessage);
        }

        messages.addAll(readedMessages);

        // A null entry or an empty time compares as equal to anything, so such entries keep no
        // fixed place in the order.
        Collections.sort(messages, new Comparator<FeedbackMessage>() {
            @Override
            public int compare(FeedbackMessage lhs, FeedbackMessage rhs) {
                if(lhs == null || rhs == null) {
                    return 0;
                }
                String t1 = lhs.getCreateTime();
                String t2 = rhs.getCreateTime();
                if (TextUtils.isEmpty(t1) || TextUtils.isEmpty(t2)) {
                    return 0;
                }
                return t1.compareTo(t2);
            }
        });
        adapter.notifyDataSetChanged();
        refreshView.finishRefresh();
        // Resets the stored new-message counter every time messages are loaded.
        PreferenceStore.getInstance().putInt("newMsg",0); //消息已读,新消息置0
    }

    // 发送图片
    final void sendPictureMessage(FeedbackMessage msg) {
        msg.setSendStatus(0);
        MessageStore.getInstance().saveMessage(msg);

        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        adapter.notifyDataSetChanged();
        scrollToBottom();

        // The picture is uploaded from the local file path held in imageUrl, and
        // SendPictureCallback receives the same message object.
        UploadPictureRequest request = new UploadPictureRequest(msg, new File(msg.getImageUrl()));

        request.execute(new SendPictureCallback(ServiceActivity.this, msg));
        editText.setText("");
    }

    // 更新客服状态
    final void updateWorkerStatus() {
        // Applies the same styling AutoReplyCallback uses on success, except that the description
        // here always comes from string resources rather than the server's float message.
        if (!isOffline()) {//上班
            editText.setHint("请输入您的意见");
            editText.setTextSize(18);
            workerStatusImage.setImageResource(R.drawable.icon_worker_working);
            String workerDesc = getResources().getString(R.string.worker_working_desc);
            workerDescText.setText(workerDesc);
            floatPanel.setBackgroundColor(Color.WHITE);
        } else {//下班
            editText.setHint("客服下班啦,留言我们会尽快回复您");
            editText.setTextSize(14);
            workerStatusImage.setImageResource(R.drawable.icon_worker_sleepping);
            String workerDesc = getResources().getString(R.string.worker_sleepping_desc);
            workerDescText.setText(workerDesc);
            floatPanel.setBackgroundColor(getResources().getColor(R.color.mm_feed_back_yellow));
        }
    }



    //设置标题,电话按钮是否显示
    private void setupTitleBar() {
        //设置电话按钮
        String phontNum = serviceManager.getContactInfo().getPhone();
        // The phone button is hidden when no number is configured, but it still gets its text and
        // click listener.
        if (TextUtils.isEmpty(phontNum)) {
            getRightButton().setVisibility(View.GONE);
        } else {
            getRightButton().setVisibility(View.VISIBLE);
        }
        getRightButton().setText(getResources().getString(R.string.telephone));
        getRightButton().setOnClickListener(this);

        // 返回按钮
        getBackButton().setVisibility(View.VISIBLE);
        //设置标题
        setTitle("客服MM");

        refreshTitleBar();
    }


    //加载本地FAQ
    final void loadLocalFaq() {
        // Prefers the auto-reply JSON stored under the FAQ preference key and falls back to the
        // default settings when that value is missing or empty. In both cases a new FAQ message
        // stamped with the current time replaces faqMessage.
        String localAutoReply = PreferenceStore.getInstance().getString("FAQ");
        if (localAutoReply == null || "".equals(localAutoReply)) {
            autoReplyInfo = FeedbackSettings.getInstance(ServiceActivity.this).getDefaultAutoReplyInfo();
            faqMessage = new FeedbackMessage();
            faqMessage.setAutoResponse(true);
            faqMessage.setCreateTime(fullTimeFormat.format(new Date()));
            LogUtil.info("count","loadLocalFaq if faqMsg.setCreateTime");
            faqMessage.setAutoResponseQuestions(autoReplyInfo.getAutoreply());
        } else {
            autoReplyInfo = JsonSerializer.getInstance().deserialize(localAutoReply, AutoReplyInfo.class);
            faqMessage = new FeedbackMessage();
            faqMessage.setAutoResponse(true);
            LogUtil.info("count","loadLocalFaq else faqMsg.setCreateTime");
            faqMessage.setCreateTime(fullTimeFormat.format(new Date()));
            faqMessage.setAutoResponseQuestions(autoReplyInfo.getAutoreply());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            sendInputText();
        } else if (id == R.id.send_picture_tv) {
            String path = LastImageUtil.getLastImagePath(this);
            // The newest image is offered only once. lastImagePath starts empty, and a later tap
            // with the same newest image goes straight to the full image picker.
            if (path != null && !lastImagePath.equals(path)) {
                LogUtil.debug("GetLastImage", "path:" + path);
                lastImagePath = path;

                //对话框
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.last_image_dialog, (ViewGroup) findViewById(R.id.lasg_image_layout));
                ImageView imageView = (ImageView) layout.findViewById(R.id.last_save_iv);
                Bitmap bitmap = Bimp.loadBitmap(path);
                imageView.setImageBitmap(bitmap);
                new AlertDialog.Builder(this).setTitle("您是要发送这张图片么？").setView(layout)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Queues the path and sends it at once through onBimpLoaded, which
                                // clears the queue afterwards.
                                Bimp.previewList.add(lastImagePath);
                                onBimpLoaded();
                            }
                        }).setNegativeButton("选择其他", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAllImages();
                    }
                }).show();

            } else {
                openAllImages();
            }

        } else if (id == R.id.btn_right) {//电话
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the dialer; the user still has to place the call.
            Uri data = Uri.parse("tel:" + serviceManager.getContactInfo().getPhone());
            intent.setData(data);
            startActivity(intent);
        } else if (id == R.id.edit_content) {
            // Tapping the input restores the large text size, and the status panel stays visible
            // only while support is offline.
            editText.setTextSize(18);
            if (!isOffline()) {
                floatPanel.setVisibility(View.GONE);
            } else {
                floatPanel.setVisibility(View.VISIBLE);
            }
        }

    }

    final void openAllImages() {
        Intent allImagesInten = new Intent(ServiceActivity.this, AllImageActivity.class);
        startActivity(allImagesInten);
    }

    // 如果不能请求到自动回复现按照本地规则来实现
    //如果请求返回的ifonline有值以这个值为准
    final boolean isOffline() {
        // A server ifOnline of 0 means offline and 1 means online; any other value falls through
        // to the local schedule.
        if (autoReplyInfo != null && autoReplyInfo.getIfOnline() >= 0) {
            if (autoReplyInfo.getIfOnline() == 0) {
                return true;
            } else if (autoReplyInfo.getIfOnline() == 1) {
                return false;
            }
        }
        Date currDate = null;
        Date startTime = null;
        Date endTime = null;
        currDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
        // This calendar is used only to read the day of the week for the current time.
        Calendar calendar = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").getCalendar();
        //为获取当前系统时间
        calendar.setTime(currDate);
        String start = "08:30:00";
        String end = "23:59:00";
        try {
            startTime = sdf1.parse(start);
            endTime = sdf1.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Under the local schedule, weekdays from 08:30 through 23:59 count as online and weekends
        // are always offline. For example, Tuesday 08:15 has hour 8, equal to the start hour, with
        // minute 15 < 30, so it is offline; 23:59 is still online because 59 is not greater than
        // 59.
        boolean isOfflineTime = true;
        if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY
                && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
            if (startTime != null && endTime != null) {
                if (currDate.getHours() >= startTime.getHours()
                        && currDate.getHours() <= endTime.getHours()) {
                    isOfflineTime = false;
                    if (currDate.getHours() == startTime.getHours()) {
                        if (currDate.getMinutes() < startTime.getMinutes()) {
                            isOfflineTime = true;
                        }
                    }
                    if (currDate.getHours() == endTime.getHours()) {
                        if (currDate.getMinutes() > endTime.getMinutes()) {
                            isOfflineTime = true;
                        }
                    }

                }
            } else {
                // If the times fail to parse, every weekday hour counts as online.
                isOfflineTime = false;
            }
        }
        return isOfflineTime;
    }

    @Override
    protected void onDestroy() {

        MainActivityEventListener mainActivityEventListener = FeedbackServiceImpl
                .getInstance().getMainActivityEventListener();
        if (mainActivityEventListener != null) {
            // A failing listener is ignored so the rest of the teardown still runs.
            try {
                mainActivityEventListener.onActivityDestroyed(this);
            } catch (Exception e) {
            }
        }
        // 关闭之前先清空待发送图片列表
        Bimp.previewList.clear();
        super.onDestroy();
        LogUtil.info("count","service activity destroy");

        if (serviceManager != null) {
            // Detaching the update listener stops poll results from reaching this destroyed
            // screen.
            serviceManager.setUpdateListener(null);
        }
    }

    // 发送输入的文字
    private void sendInputText() {
        // 发消息时，空消息不能发
        if (CommonUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.show(this, "还是说点什么吧");
        } else {
            // 生成消息体
            FeedbackMessage msg = new FeedbackMessage();
            // MsgId唯一
            msg.setMsgId(System.currentTimeMillis() + "");
            msg.setMessage(editText.getText().toString());
            msg.setCreateTime(fullTimeFormat.format(new Date()));
            msg.setIsUser(true);
            msg.setImageUrl(null);
            // sendTextMessage stores and sends the message. The millisecond-based local ID set
            // above is replaced by the server's ID once the send succeeds.
            sendTextMessage(msg);
        }
    }

    @Override
    public void onHandleItemClick(View v) {
        // The row view's tag holds the message's index in messages.
        FeedbackMessage msg = messages.get((Integer) v.getTag());
        // An empty URL, or the literal text null, means the row has no link; in that case only a
        // message with a bitmap opens the image popup.
        if (CommonUtils.isEmpty(msg.getUrl()) || msg.getUrl().equals("null")) {
            if (msg.getImage() != null) {
                showImagePopup(msg, v);
            }
        } else {
            String uString = msg.getUrl();
            Uri uri = null;
            try {
                if (!CommonUtils.isEmpty(uString)) {
                    uri = Uri.parse(uString);
                }
            } catch (Exception e) {
            }

            // The intent carries only the parsed URI, so the system chooses the handler; a URI
            // that fails to parse leaves nothing to start.
            Intent intent = new Intent();
            if (uri != null) {
                intent.setData(uri);
                startActivity(intent);
            }
        }


    }

    // 重发失败的消息
    @Override
    public void onRetry(FeedbackMessage msg) {
        LogUtil.debug("OnRetry", "ImageUrl:" + msg.getImageUrl());
        // A message with a local image path is resent as a picture, and any other message as text.
        if (msg.getImageUrl() != null) {
            sendPictureMessage(msg);
        } else {
            sendTextMessage(msg);
        }
    }

    //上下拉时调用
    @Override
    public void onRefresh(RefreshableView view) {
        if (refreshPending) {
            view.finishRefresh();
        } else {
            refreshPending = true;

            // The load is delayed 500 ms, and refreshPending is cleared only after it finishes.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeedbackMessage lastMessage = null;
                    if (!messages.isEmpty()) {
                        // messages is sorted oldest first, so index 0 is the oldest shown message
                        // and loadMessages fetches what comes before it. An empty list passes
                        // null, which reloads the latest messages.
                        lastMessage = messages.get(0);
                    }
                    loadMessages(lastMessage);
                    refreshPending = false;
                }
            }, 500);
        }
    }

    final void scrollToBottom() {
        // Posted so the selection happens after the adapter change is laid out; position
        // messages.size() + 1 lies past the last message row.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(messages.size() + 1);
            }
        });
    }

    //自动回复按钮点击事件
    @Override
    public void onAutoReplyClick(int index) {
        try {
            AutoReply autoReply = null;
            // Looks up the reply whose numeric index matches. A non-numeric index throws, and the
            // catch below ignores the tap.
            for (AutoReply reply : autoReplyInfo.getAutoreply()) {
                if (Integer.parseInt(reply.getIndex()) == index) {
                    autoReply = reply;
                    break;
                }
            }
            if (autoReply != null) {
                if (!TextUtils.isEmpty(autoReply.getReply())) {
                    // The reply is only shown locally; it is neither saved to MessageStore nor
                    // sent.
                    FeedbackMessage msg = new FeedbackMessage();
                    msg.setAutoResponse(true);
                    msg.setCreateTime(fullTimeFormat.format(new Date()));
                    msg.setMessage(autoReply.getReply());
                    messages.add(msg);
                    adapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
        } catch (Exception e) {
        }
    }

    // 点击FAQ问题,显示其回复
    @Override
    public void sendAutoWords(String words) {
        // Matches on the exact question text and answers through onAutoReplyClick, stopping at the
        // first match.
        for (AutoReply reply : autoReplyInfo.getAutoreply()) {
            // A non-numeric index is dropped quietly, as in onAutoReplyClick.
            if (reply.getQuestion().equals(words) && reply.getIndex().matches("\\d+")) {
                onAutoReplyClick(Integer.parseInt(reply.getIndex()));
                return;
            }
        }
    }

    // 人工客服:拨打客服电话
    @Override
    public void contactManualService() {
        // Reuses the phone button's click path, so it dials the configured number.
        onClick(getRightButton());
    }

    // 发送已选中的图片
    @Override
    public void onBimpLoaded() {
        LogUtil.debug("ServiceActivity", "Bimp.previewList.size():" + Bimp.previewList.size());
        // Each queued path becomes its own picture message with its bitmap attached. The queue is
        // emptied afterwards so the same pictures are not sent twice.
        for (int i = 0; i < Bimp.previewList.size(); i++) {
            LogUtil.debug(getClass().getSimpleName(), "--发送图片--");
            FeedbackMessage msg = new FeedbackMessage();
            Bitmap bitmap = Bimp.loadBitmap(Bimp.previewList.get(i));
            msg.setMsgId("" + System.currentTimeMillis());
            msg.setMessage("发送图片");
            msg.setCreateTime(fullTimeFormat.format(new Date()));
            msg.setSendPic(true);
            msg.setIsUser(true);
            msg.setImage(bitmap);
            msg.setImageUrl(Bimp.previewList.get(i));
            sendPictureMessage(msg);
        }
        Bimp.previewList.clear();
    }

    private void showImagePopup(FeedbackMessage msg, View anchor) {
        if (msg.getImage() != null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_show_image_popup, null);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            final PopupWindow popupWindow = new PopupWindow(inflate, width, height);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.listview_popup_show_iv);

            // 设置背景,确保点击外面可以关闭
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            imageView.setBackgroundColor(Color.WHITE);
            // The popup shows what Bimp.scaleBitmap returns for the message's bitmap, and tapping
            // the image closes it.
            Bitmap bitmap = Bimp.scaleBitmap(msg.getImage());
            imageView.setImageBitmap(bitmap);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            // 显示在底部
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle and fling states update the panel; while a drag is in progress it keeps
        // its current visibility.
        switch(scrollState){
            case SCROLL_STATE_IDLE:
            case SCROLL_STATE_FLING:
                if (!isOffline()) {
                    floatPanel.setVisibility(View.GONE);
                } else {
                    floatPanel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Mode 1 makes MessagePollCallback schedule polls at the background interval. onResume
        // switches back to mode 0 and registers this screen as the update listener again.
        serviceManager.setPollMode(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        serviceManager.setUpdateListener(this);
        serviceManager.setPollMode(0);
    }

    @Override
    public void reloadMessages() {
        // Posted through the list view so the reload runs on the UI thread.
        listView.post(new Runnable() {
            @Override
            public void run() {
                loadMessages(null);
            }
        });
    }

    @Override
    public void onCountChanged(int count) {
    }

    @Override
    public void onNotice(String text) {
    }

    // 收到新消息后刷新列表
    @Override
    public void onReceivedUpdateUI(List<FeedbackMessage> list) {
        LogUtil.info("count", "getMessage from onReceivedUpdateUI of serviceActivity.");
        // Only the first message's status is checked; MessagePollCallback calls this method only
        // with a non-empty list.
        FeedbackMessage msg = list.get(0);
        if (msg.getSendStatus() == 2) {
            String msgId = msg.getMsgId();
            MessageStore.getInstance().markSent(msgId);
        }
        // New messages are appended without re-sorting.
        messages.addAll(list);
        scrollToBottom();
        adapter.notifyDataSetChanged();
        refreshView.finishRefresh();
    }

    @Override
    public void onResize(int width, int height, int oldWidth, int oldHeight) {
        // Keeps the latest message in view whenever the root layout changes size.
        scrollToBottom();
    }
}
