/*
 * Hosts the full-screen book reader: it reads the book and start chapter from the launching
 * Intent, builds a PageLoader on the PageView, and relays page-loader and presenter callbacks into
 * chapter loading, purchase dialogs, shelf updates and downloads. A slide-in top bar and bottom
 * DetailOperationView form the menu, which touch callbacks hide or toggle. Listening mode joins
 * the page text, splits it at full-width punctuation and queues the pieces on the app-wide
 * synthesizer; a SpeakFinishEvent turns the page, and onTurnPage speaks the new one. An optional
 * countdown Timer ends listening, and pop-up interstitial ads load when the remote ad config
 * enables them.
 */
package com.app.readbook.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.app.readbook.R;
import com.app.readbook.bean.AdConfigEntity;
import com.app.readbook.bean.BookBaseInfo;
import com.app.readbook.bean.BookChapterContent;
import com.app.readbook.bean.ChapterEntity;
import com.app.readbook.bean.ReadCode;
import com.app.readbook.bsae.App;
import com.app.readbook.bsae.BaseActivity;
import com.app.readbook.database.AppDatabase;
import com.app.readbook.event.DownLoadBookEvent;
import com.app.readbook.event.RefShelfStateEvent;
import com.app.readbook.event.SpeakFinishEvent;
import com.app.readbook.tts.MySyntherizer;
import com.app.readbook.utils.AppUtils;
import com.app.readbook.utils.StatusBarUtil;
import com.app.readbook.utils.StatusBarUtils;
import com.app.readbook.utils.SystemBarUtils;
import com.app.readbook.utils.UtilityBrightness;
import com.app.readbook.view.ReadView;
import com.app.readbook.view.page.DetailOperationView;
import com.app.readbook.view.page.IPagerLoader;
import com.app.readbook.view.page.PageLoader;
import com.app.readbook.view.page.PageView;
import com.app.readbook.view.page.RedNetListener;
import com.app.readbook.view.page.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import unnamed.AppConfig;
import unnamed.BaseResponse;
import unnamed.DownloadDialog;
import unnamed.ListenBookDialog;
import unnamed.OnDownloadSelectListener;
import unnamed.OnReadCodeListener;
import unnamed.PayConfig;
import unnamed.ReadCodeDialog;
import unnamed.ReadPresenter;
import unnamed.ReadSettingEntity;
import unnamed.ReadSettingManager;
import unnamed.TTAdManagerHolder;
import unnamed.TxtChapter;
import unnamed.TxtPage;

/**
 * Serves as the view for ReadPresenter and as the listener for the operation menu, the page loader
 * and its network callbacks, so most public methods here are entry points called back by those
 * components rather than by this class.
 */
public class ReadActivity extends BaseActivity<ReadPresenter> implements ReadView, View.OnClickListener, DetailOperationView.IDetailOperationView, IPagerLoader, RedNetListener {
    @BindView(R.id.pv_di_content)
    public PageView pvDiContent;
    @BindView(R.id.tv_di_left)
    public TextView tvDiLeft;
    @BindView(R.id.rl_di_top)
    public RelativeLayout rlDiTop;
    @BindView(R.id.tv_di_download)
    public ImageView tvDiDownLoad;
    @BindView(R.id.tv_di_update_content)
    public ImageView tvDiUpdateContent;
    @BindView(R.id.tv_di_add_shelf)
    public ImageView tvDiAddShelf;
    @BindView(R.id.dov_di_operation)
    public DetailOperationView dovDiOperation;
    @BindView(R.id.view_ci_top)
    public View viewCiTop;
    /**
     * Null until initPageLoader runs, which init skips when parseIntent has already called finish;
     * the battery receiver and several callbacks therefore check it first.
     */
    public PageLoader pageLoader;
    public BookBaseInfo bookInfo;
    /**
     * Tracks the chapter currently open: set from the Intent, then by chapter selection and the
     * page loader's previous/next chapter callbacks, and read by onSaveInstanceState and the
     * download dialog.
     */
    public long chapterId;
    /**
     * One field per direction, so starting a new show or hide animation cancels the previous one
     * of that direction first.
     */
    public Animation showAnim;
    public Animation hideAnim;

    public TTAdNative adNative;
    public TTNativeExpressAd adExpress;
    public long lastLoadTime = 0;
    /**
     * Flipped to true on the first download progress report of a download-type ad and not reset
     * anywhere here.
     */
    public boolean downloadActive = false;


    /**
     * Mirrored into pvDiContent._isSpeakMode each time it changes; while true, a center tap opens
     * the timer dialog instead of the menu and each page turn is read aloud.
     */
    public boolean speakMode;
    public ListenBookDialog timerDialog;
    public String speakText;
    /**
     * Countdown state for the listening timer; the timer's tick decrements remainingSeconds on the
     * UI thread and both reset to 0 when it expires or is cancelled.
     */
    public int timerMinutes;
    public int remainingSeconds;
    public Timer timer = null;

    /**
     * Kept so that a new purchase dialog is only created when no earlier one is still showing.
     */
    public ReadCodeDialog readCodeDialog;

    /**
     * Forwards battery level and the once-a-minute time tick to the page loader, which draws them
     * on the page; events that arrive before the loader exists are dropped.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {

                // A missing extra yields 0.
                int level = intent.getIntExtra("level", 0);// 获得当前电量
                if (pageLoader != null) {
                    pageLoader.updateBattery(level);
                }

            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {

                if (pageLoader != null) {
                    pageLoader.updateTime();
                }
            }
        }

    };

    /**
     * Packs the extras under the keys parseIntent reads back; with a null book the started
     * activity finishes itself in parseIntent.
     */
    public static Intent createIntent(Context context, BookBaseInfo bookInfo, long chapterId) {
        Intent intent = new Intent(context, ReadActivity.class);
        if (bookInfo != null)
            intent.putExtra("BookBaseInfo", bookInfo);
        intent.putExtra("chapterId", chapterId);
        return intent;
    }

    @Override
    public ReadPresenter createPresenter() {
        return new ReadPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    /**
     * The order matters here. parseIntent sets bookInfo, which setupReader and initPageLoader
     * dereference, and the views must be bound before the listeners are attached. If parseIntent
     * calls finish, those two steps are skipped.
     */
    @Override
    public void init() {
        parseIntent();
        observeSpeakFinish();
        initAds();
        bindListeners();
        if (!isFinishing()) {
            setupReader();
            initPageLoader();
        }
        registerBatteryReceiver();
    }


    @Override
    public void setStatusBar() {
        // Paints the status bar in the reader's own color and switches its icons to the light-bar
        // style.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.read_status_bar));
        StatusBarUtils.setLightStatusBar(this, true);
    }

    @Override
    public void errorChapter() {

    }

    /**
     * 显示目录列表
     */
    @Override
    public void updateChapter(BaseResponse<ChapterEntity> bean) {
        // Hands the chapter list from the response to the page loader; bean.getData() is read
        // without a null check.
        ChapterEntity entity = bean.getData();
        if (pageLoader != null) pageLoader.updateChapter(entity.getChapters());
    }

    @Override
    public void onChapterSuccess() {
        // Asks the page loader to open one chapter once the presenter reports a chapter load has
        // succeeded.
        if (null != pageLoader) pageLoader.OpenOneChapter();
    }

    @Override
    public void onErrorCode(BaseResponse entity) {
        super.onErrorCode(entity);
        // Codes 600 and 601 both carry a BookChapterContent in the response data, which is turned
        // into a ReadCode for the purchase dialog; they differ only in what confirming does, and
        // 400 just shows a toast.
        if (entity.getCode() == 600) {
            ReadCode readCode = buildReadCode((BookChapterContent) entity.getData(), entity.getCode());
            // A dialog is created only when none exists, its Dialog is gone, or it is not in
            // dialog mode, so repeated error responses do not stack dialogs.
            if (readCodeDialog == null || readCodeDialog.getDialog() == null || !readCodeDialog.getShowsDialog()) {
                readCodeDialog = new ReadCodeDialog(readCode);
                readCodeDialog.setOnReadCodeListener(new OnReadCodeListener() {
                    @Override
                    public void onConfirm(ReadCode readCode, boolean isCheckAuto) {
                        // The auto-buy checkbox is stored in a global flag before the chapter
                        // purchase request goes out for this book and the dialog's chapter.
                        PayConfig.autoBuy = isCheckAuto;
                        presenter.buyChapter(bookInfo.bookId, readCode.getChapter_id());
                        readCodeDialog.dismiss();
                    }
                });
                readCodeDialog.show(getSupportFragmentManager(), "123");
            }

        } else if (entity.getCode() == 601) {
            ReadCode readCode = buildReadCode((BookChapterContent) entity.getData(), entity.getCode());
            if (readCodeDialog == null || readCodeDialog.getDialog() == null || !readCodeDialog.getShowsDialog()) {
                readCodeDialog = new ReadCodeDialog(readCode);
                readCodeDialog.setOnReadCodeListener(new OnReadCodeListener() {
                    @Override
                    public void onConfirm(ReadCode readCode, boolean isCheckAuto) {
                        readCodeDialog.dismiss();
                        // For code 601 confirming closes the dialog and opens the VIP purchase
                        // screen instead of buying the chapter.
                        openActivity(PayVIPActivity.class);
                    }
                });
                readCodeDialog.show(getSupportFragmentManager(), "123");
            }

        } else if (entity.getCode() == 400) {
            showToast("请重新登录");
        }
    }

    /**
     * Copies the chapter id, name, content and price from the failed chapter response and tags
     * them with the error code, so the dialog can show which chapter is locked and for how much.
     */
    public final ReadCode buildReadCode(BookChapterContent bookChapterContent, int errorCode) {
        ReadCode readCode = new ReadCode();
        readCode.setErrorCode(errorCode);
        readCode.setChapter_id(bookChapterContent.getChapter_id());
        readCode.setChapter_name(bookChapterContent.getChapter_name());
        readCode.setContent(bookChapterContent.getContent());
        readCode.setMoney(bookChapterContent.money);
        return readCode;
    }

    @Override
    public void onAddBookSuccess() {
        showToast("添加成功");
        // Posts a shelf refresh event so screens observing RefShelfStateEvent can update their
        // state.
        LiveEventBus.get(RefShelfStateEvent.class).post(new RefShelfStateEvent());
    }


    @Override
    public void errorUpdateChapter() {

    }

    @Override
    public void loaderupdateChapter() {
        BookBaseInfo bookInfo = this.bookInfo;
        // Same guard as parseIntent: without a book whose id is at least 1 the activity closes
        // instead of requesting the chapter list.
        if (bookInfo == null || bookInfo.bookId < 1) {
            finish();
            return;
        }

        // Book ids are sent as strings; the second argument is false in both requests made here.
        presenter.updateChapter(
                Integer.toString(bookInfo.bookId),
                false);
    }

    @Override
    public void onChapterShowPageSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-hides the status bar each time the reader returns to the foreground; any failure
            // is printed and ignored so resuming still completes.
            SystemBarUtils.hideStableStatusBar(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectChapter(long chapterID) {
        // Ids below 1 are ignored; otherwise the menu closes and the page loader jumps to the
        // chosen chapter, which also becomes the saved current chapter.
        if (chapterID < 1) return;
        hideMenu();
        chapterId = chapterID;
        pageLoader.openChapter(chapterID);
    }

    @Override
    public void downloadChapter(long chapterId, boolean dismissDialog) {
        // Called back by the page loader with a chapter to fetch; both ids are passed to the
        // presenter as strings along with the loader's dismissDialog flag.
        presenter.downloadChapter(
                Integer.toString(bookInfo.bookId),
                Long.toString(chapterId), dismissDialog);
    }

    @Override
    public void autoDownloadChapter(long chapterId, boolean dismissDialog) {
        // Same as downloadChapter but routed to the presenter's automatic download request, used
        // when chapters are bought automatically.
        presenter.autoDownloadChapter(
                Integer.toString(bookInfo.bookId),
                Long.toString(chapterId), dismissDialog);
    }

    @Override
    public void addBookShelf() {
        hideMenu();
        // Closes the menu first so the success toast and shelf refresh in onAddBookSuccess are not
        // covered.
        presenter.addBookShelf(bookInfo.bookId);
    }

    @Override
    public void onPreChapter(TxtChapter chapterEntity) {
        // Keeps chapterId in step with the page loader when reading crosses into the previous or
        // next chapter.
        chapterId = chapterEntity.chapterId;
    }

    @Override
    public void onNextChapter(TxtChapter chapterEntity) {
        chapterId = chapterEntity.chapterId;
    }


    @Override
    public void onDetailOperationViewChange(ReadSettingEntity readSettingEntity) {
        if (readSettingEntity == null) return;
        try {
            // Only the first setting that differs from the stored one is applied, in the order
            // background, text size, page mode, brightness; for example, if both background and
            // text size changed, only resetBgColor runs. Changing page mode also closes the menu.
            if (ReadSettingManager.getInstance().bgColor != readSettingEntity.bgColor) {
                pageLoader.resetBgColor(readSettingEntity);
            } else if (ReadSettingManager.getInstance().textSize != readSettingEntity.textSize) {
                pageLoader.resetFrontSize(readSettingEntity);
            } else if (ReadSettingManager.getInstance().pageMode != readSettingEntity.pageMode) {
                pageLoader.resetPageMode(readSettingEntity);
                hideMenu();
            } else {
                if (ReadSettingManager.getInstance().brightness != readSettingEntity.brightness) {
                    UtilityBrightness.setAppScreenBrightness(this, readSettingEntity.brightness);
                    // Brightness is the one setting written and saved here; the other three are
                    // handed to the page loader with the new entity.
                    ReadSettingManager.getInstance().brightness = readSettingEntity.brightness;
                    ReadSettingManager.getInstance().save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void parseIntent() {
        // The chapter id defaults to 0 when absent, and the page loader is created with whatever
        // value is read here.
        bookInfo = (BookBaseInfo) getIntent().getSerializableExtra("BookBaseInfo");
        chapterId = getIntent().getLongExtra("chapterId", 0);
        // The activity cannot work without a positive book id. finish only schedules closing, so
        // init checks isFinishing before setting up the reader.
        if (bookInfo == null || bookInfo.bookId < 1) {
            finish();
        }
    }

    public final void observeSpeakFinish() {
        // Observed with this activity as lifecycle owner, so each SpeakFinishEvent turns to the
        // next page while the reader is alive; that turn reaches onTurnPage, which reads the new
        // page aloud when listening mode is on.
        LiveEventBus.get(SpeakFinishEvent.class)
                .observe(this, new Observer<SpeakFinishEvent>() {
                    @Override
                    public void onChanged(@Nullable SpeakFinishEvent s) {
                        pageLoader.nextPage(true);
                    }
                });


    }

    public final void initAds() {
        // Creates the ad loader used by loadExpressAd and lets the ad holder request any runtime
        // permissions it needs.
        adNative = TTAdManagerHolder.get().createAdNative(this);

        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    public final void bindListeners() {
        rlDiTop.setOnClickListener(this);
        tvDiLeft.setOnClickListener(this);
        tvDiDownLoad.setOnClickListener(this);
        tvDiUpdateContent.setOnClickListener(this);
        tvDiAddShelf.setOnClickListener(this);
        dovDiOperation.setListener(this);

        // Touch callbacks share one rule: if the top bar is visible, a touch or a page-turn
        // attempt only closes the menu and returns false so the page does not move; otherwise it
        // returns true.
        pvDiContent.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                if (rlDiTop.getVisibility() == View.VISIBLE) {
                    hideMenu();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void center() {
                // A center tap opens the listening timer dialog in listening mode and otherwise
                // shows or hides the menu.
                if (speakMode) {
                    showTimerDialog();
                } else {
                    toggleMenu();
                }
            }

            @Override
            public void nextPage() {
                Logger.wtf("nextPage");
            }

            @Override
            public void cancel() {

            }

            @Override
            public boolean allowNextPage() {
                if (rlDiTop.getVisibility() == View.VISIBLE) {
                    hideMenu();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public boolean allowPrePage() {
                if (rlDiTop.getVisibility() == View.VISIBLE) {
                    hideMenu();
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void prePage() {
                Logger.wtf("prePage");
            }
        });
    }

    /**
     * The view becomes VISIBLE before the animation starts, and the status bar is shown again only
     * when the slide-in ends.
     */
    public final void showViewWithAnim(int animId, View view) {
        if (showAnim != null) {
            showAnim.cancel();
        }
        showAnim = AnimationUtils.loadAnimation(this, animId);
        showAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                SystemBarUtils.showUnStableStatusBar(ReadActivity.this);

            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(showAnim);
    }

    /**
     * The view is set to GONE immediately, and the status bar is hidden when the slide-out
     * animation ends.
     */
    public final void hideViewWithAnim(int animId, View view) {
        if (hideAnim != null) {
            hideAnim.cancel();
        }
        hideAnim = AnimationUtils.loadAnimation(this, animId);
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SystemBarUtils.hideStableStatusBar(ReadActivity.this);
            }
        });
        view.setVisibility(View.GONE);
        view.startAnimation(hideAnim);
    }

    public final void initPageLoader() {
        // Forces software rendering for the page view only on API 11 through 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            pvDiContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The loader is built from the book and start chapter read in parseIntent, and this
        // activity is registered for page, network and activity callbacks before dataInitSuccess,
        // so any callback it makes already finds them set.
        pageLoader = pvDiContent.getPageLoader(bookInfo, chapterId);
        pageLoader.setActivity(this);
        pageLoader.setListener(this);
        pageLoader.setNetWorkListener(this);
        pageLoader.dataInitSuccess();
    }

    public final void registerBatteryReceiver() {
        try {
            // Battery changes and time ticks are only delivered to receivers registered at run
            // time, so a manifest entry is not used; a registration failure is printed and
            // ignored.
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_TIME_TICK);
            registerReceiver(batteryReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupReader() {
        SystemBarUtils.hideStableStatusBar(ReadActivity.this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the top bar down by the status bar height so it is not drawn under the status
            // bar when that bar is shown.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rlDiTop.getLayoutParams();
            rl.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            rlDiTop.setLayoutParams(rl);
        }

        // A stored brightness of 0 or below leaves the system brightness untouched.
        if (ReadSettingManager.getInstance().brightness > 0) {
            UtilityBrightness.setAppScreenBrightness(this, ReadSettingManager.getInstance().brightness);
        }

        // Marks this book as last read in the local database each time the reader is set up.
        AppDatabase.getInstance().bookDao().updateLastRead(bookInfo.bookId);


        dovDiOperation.setActivity(this);
        dovDiOperation.setData(bookInfo.title, bookInfo.bookId);
    }

    public final void renderAd() {
        // Rendering is asynchronous; the ad is shown from onRenderSuccess in bindAdInteraction.
        if (adExpress != null) {
            adExpress.render();
        }
    }

    public final void configureDislike(TTNativeExpressAd ad, boolean showSimpleBox) {
        // With showSimpleBox true the filter words and personalization prompt are only read and
        // the method returns without installing any callback; bindAdInteraction always passes
        // false, which installs the empty dislike callback below.
        if (showSimpleBox) {
            List<FilterWord> words = ad.getFilterWords();
            ad.getPersonalizationPrompt();
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
        ad.setDislikeCallback(this,
                new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
    }

    public final void bindAdInteraction(TTNativeExpressAd ad) {
        // Wires one loaded interstitial ad: a successful render shows it over this activity, and
        // dismissal hides the status bar again.
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                adExpress.showInteractionExpressAd(ReadActivity.this);
            }

            @Override
            public void onAdDismiss() {
                try {
                    SystemBarUtils.hideStableStatusBar(ReadActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        configureDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is app download.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD)
            return;
        ad.setDownloadListener(new TTAppDownloadListener() {

            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Records only that some download progress has been reported; the byte counts are
                // not used.
                if (!downloadActive) {
                    downloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    public final void showTimerDialog() {
        // Before the dialog opens, a visible menu with submenu content is closed fully, a visible
        // menu without content is left as is, and a hidden top bar gets the slide-out animation.
        if (rlDiTop.getVisibility() == View.VISIBLE) {
            if (dovDiOperation.isShowMenuContent()) {
                dovDiOperation.hideAllMenuContent();
                hideMenu();
            }
        } else {
            hideViewWithAnim(R.anim.slide_top_out, rlDiTop);
        }
        // A new dialog is created on each call, and its listener reads and writes the activity's
        // timer fields, so cancelling or setting a timer affects the same Timer whichever dialog
        // started it.
        timerDialog = new ListenBookDialog();
        timerDialog.setOnListenListener(new ListenBookDialog.OnListenListener() {
            @Override
            public void onCancelTimer() {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerDialog != null) {
                    timerDialog.resetTimer();
                }
                timerMinutes = 0;
                remainingSeconds = 0;

            }

            @Override
            public void onContinue() {
                // Re-reads the current page aloud using the same routine as onListenBook.
                TxtPage page = pageLoader.getCurrentPage();
                if (page != null) {
                    StringBuffer buffer = new StringBuffer();
                    if (page.lines != null) {
                        // Lines with null text are removed from the page's own list so the join
                        // below can call toString on each remaining line.
                        page.lines = page.lines.stream().filter(textLine -> textLine.text != null).collect(Collectors.toList());
                    }
                    // Starts at index 1, so the first line of the page is never spoken; for lines
                    // ["L0", "你好，世界。", "再见"] the buffer becomes "你好，世界。再见".
                    for (int i = 1, size = page.lines.size(); i < size; i++) {
                        buffer.append(page.lines.get(i).text.toString());
                    }
                    MySyntherizer synthesizer = App.getInstance().synthesizer;
                    if (synthesizer == null) {
                        return;
                    }
                    speakText = buffer.toString();

                    String[] strings = null;
                    if (speakText != null) {
                        // Splits at full-width question mark, exclamation mark, full stop and
                        // comma, and String.split drops trailing empty pieces: "你好，世界。再见" gives
                        // ["你好", "世界", "再见"].
                        strings = speakText.split("[？！。，]");
                    }
                    // Pieces are queued in order with ids "0", "1", …, and the last one is tagged
                    // "SPEAK" to set it apart; text with no separator is queued as a single
                    // "SPEAK" piece.
                    for (int i = 0; i < strings.length; i++) {
                        if (i == strings.length - 1) {
                            synthesizer.speak(strings[i].trim(), "SPEAK");
                        } else {
                            synthesizer.speak(strings[i].trim(), i + "");
                        }
                    }
                }
            }

            @Override
            public void onSetTimer(int minutes, int seconds) {
                timerMinutes = minutes;
                // The countdown length is the second argument times 60, one unit per tick; for
                // example 30 gives 1800 ticks, about 30 minutes at one tick per second.
                remainingSeconds = seconds * 60;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                timerDialog.updateTimer(timerMinutes, remainingSeconds);
                timer = new Timer();
                // Any previous timer is cancelled above, so only one countdown runs; ticks start
                // after one second and repeat every second, each posted to the UI thread because
                // it touches views and the dialog.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(
                                () -> {

                                    // When the count reaches 0 the timer is stopped, listening
                                    // mode ends, speech stops and the dialog closes; otherwise the
                                    // dialog shows the new remaining time.
                                    remainingSeconds--;
                                    if (remainingSeconds <= 0) {
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                        timerMinutes = 0;
                                        remainingSeconds = 0;
                                        speakMode = false;
                                        pvDiContent._isSpeakMode = speakMode;
                                        // Stops all queued speech, including pieces of the current
                                        // page not yet spoken.
                                        App.getInstance().synthesizer.stop();
                                        if (timerDialog != null) {
                                            timerDialog.dismiss();
                                        }
                                    } else {
                                        if (timerDialog != null) {
                                            timerDialog.updateTimer(timerMinutes, remainingSeconds);
                                        }
                                    }
                                });
                    }
                }, 1000, 1000);
            }

            @Override
            public void onExit() {
                // Leaves listening mode and stops speech, but a running countdown timer keeps
                // going until it expires or onDestroy cancels it.
                speakMode = false;
                pvDiContent._isSpeakMode = speakMode;
                App.getInstance().synthesizer.stop();
                showToast("您已退出听书");
            }
        });

        timerDialog.show(getSupportFragmentManager(), "123");
    }

    /**
     * 加载插屏广告
     *
     * @param codeId 广告位id
     * @param width  期望模板广告view的宽
     * @param height 期望模板广告view的高
     */
    public final void loadExpressAd(String codeId, int width, int height) {
        // Requests exactly one interstitial template ad sized to the given width and height;
        // errors show a toast with the code and message.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(ReadActivity.this, "load error : " + code + ", " + message, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad of the list is used; it replaces any earlier ad held in
                // adExpress, which onDestroy later destroys, and is then bound, timestamped and
                // rendered.
                adExpress = ads.get(0);
                bindAdInteraction(adExpress);
                lastLoadTime = System.currentTimeMillis();
                Toast.makeText(ReadActivity.this, "load success !", Toast.LENGTH_SHORT).show();
                renderAd();
            }
        });
    }


    @Override
    public void showAd() {
        AdConfigEntity.AdConfig adConfig = AppConfig.adConfig;
        // Ads load only when the remote ad config exists and enables pop-ups; the request is
        // started from a new thread at 300 by 450.
        if (adConfig != null && adConfig.getIsPopUps()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadExpressAd("YOUR_AD_CODE_ID", 300, 450);
                }
            }).start();
        }
    }

    public final void showDownloadDialog() {
        hideMenu();
        // The dialog is given the book and the current chapter, which is also the start chapter
        // sent in the download event.
        DownloadDialog downloadDialog = new DownloadDialog(bookInfo.bookId, chapterId);
        downloadDialog.setOnSelectListener(new OnDownloadSelectListener() {
            @Override
            public void onSelect(List<TxtChapter> chapterEntityList, int position) {
                downloadDialog.dismiss();
                // Choices 0 to 3 all post the same DownLoadBookEvent with the chapter list the
                // dialog selected, choice 4 opens the chapter list screen for this book, and any
                // other position does nothing.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        showToast("正在下载....");
                        LiveEventBus.get(DownLoadBookEvent.class).post(new DownLoadBookEvent(bookInfo.bookId, chapterId, chapterEntityList));
                        break;
                    case 4:
                        Intent intent = new Intent(ReadActivity.this, ChapterMenuListActivity.class);
                        if (bookInfo != null) intent.putExtra("BookBaseInfo", bookInfo);
                        ReadActivity.this.startActivity(intent);
                        break;


                }

            }
        });

        downloadDialog.show(getSupportFragmentManager(), "123");
    }

    public final void toggleMenu() {
        // Three states: hidden menu opens with both bars sliding in after the menu list is
        // rebuilt; visible with submenu content closes only that content; visible without it
        // slides both bars out.
        if (rlDiTop.getVisibility() == View.VISIBLE) {
            if (dovDiOperation.isShowMenuContent()) {
                dovDiOperation.hideAllMenuContent();
            } else {

                hideMenu();
            }
        } else {
            dovDiOperation.initMenuList();
            showViewWithAnim(R.anim.slide_top_in, rlDiTop);
            showViewWithAnim(R.anim.slide_bottom_in, dovDiOperation);
        }
    }

    public final void hideMenu() {
        // Any exception while closing the menus is printed and swallowed, so callers such as
        // onSelectChapter and addBookShelf still continue afterwards.
        try {
            dovDiOperation.hideAllMenuContent();
            hideViewWithAnim(R.anim.slide_top_out, rlDiTop);
            hideViewWithAnim(R.anim.slide_bottom_out, dovDiOperation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onListenBook() {
        hideMenu();
        // The flag is set on both the activity and the page view before speaking, so touch
        // handling and later page turns already see listening mode.
        speakMode = true;
        pvDiContent._isSpeakMode = speakMode;
        TxtPage page = pageLoader.getCurrentPage();
        if (page != null) {
            StringBuffer buffer = new StringBuffer();
            if (page.lines != null) {
                page.lines = page.lines.stream().filter(textLine -> textLine.text != null).collect(Collectors.toList());
            }
            // Joins every line except the first, the same way as onContinue and onTurnPage.
            for (int i = 1, size = page.lines.size(); i < size; i++) {
                buffer.append(page.lines.get(i).text.toString());
            }
            MySyntherizer synthesizer = App.getInstance().synthesizer;
            if (synthesizer == null) {
                return;
            }
            speakText = buffer.toString();

            String[] strings = null;
            if (speakText != null) {
                strings = speakText.split("[？！。，]");
            }
            // Each piece of the page is queued on the synthesizer in order; the toast below shows
            // even when there is no current page.
            for (int i = 0; i < strings.length; i++) {
                if (i == strings.length - 1) {
                    synthesizer.speak(strings[i].trim(), "SPEAK");
                } else {
                    synthesizer.speak(strings[i].trim(), i + "");
                }
            }
        }
        showToast("开始听书咯");
    }

    @Override
    public void onTurnPage() {
        // Only in listening mode does a page turn read the new page aloud.
        if (speakMode) {
            TxtPage page = pageLoader.getCurrentPage();
            if (page != null) {
                StringBuffer buffer = new StringBuffer();
                if (page.lines != null) {
                    page.lines = page.lines.stream().filter(textLine -> textLine.text != null).collect(Collectors.toList());
                }
                for (int i = 1, size = page.lines.size(); i < size; i++) {
                    buffer.append(page.lines.get(i).text.toString());
                }
                MySyntherizer synthesizer = App.getInstance().synthesizer;
                if (synthesizer == null) {
                    return;
                }
                speakText = buffer.toString();

                String[] strings = null;
                if (speakText != null) {
                    strings = speakText.split("[？！。，]");
                }
                for (int i = 0; i < strings.length; i++) {
                    if (i == strings.length - 1) {
                        synthesizer.speak(strings[i].trim(), "SPEAK");
                    } else {
                        synthesizer.speak(strings[i].trim(), i + "");
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases in order: the operation menu, the battery and time receiver, the book in the
        // page loader, and the loaded ad, before stopping speech and the timer.
        if (dovDiOperation != null) {
            dovDiOperation.close();
        }
        unregisterReceiver(batteryReceiver);
        if (pageLoader != null) {
            pageLoader.closeBook();
        }
        if (adExpress != null) {
            adExpress.destroy();
        }
        // Speech is stopped only if listening mode is still on; a timer set before 退出听书 is
        // stopped in any case.
        if (speakMode) {
            App.getInstance().synthesizer.stop();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The Intent is reused when the activity is recreated, so writing the current chapter into it
     * lets parseIntent reopen that chapter instead of the one first launched.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 转屏重建后打开当前章
        getIntent().putExtra("chapterId", chapterId);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the top bar buttons bound in bindListeners.
        switch (view.getId()) {
            case R.id.tv_di_left:
                // Hides the top bar before finishing so it is gone while the activity closes.
                rlDiTop.setVisibility(View.GONE);
                finish();
                break;
            case R.id.content:
                if (rlDiTop.getVisibility() == View.VISIBLE) {
                    dovDiOperation.hideAllMenuContent();
                }
                break;
            case R.id.tv_di_update_content:
                loaderupdateChapter();
                break;
            case R.id.tv_di_add_shelf:
                addBookShelf();
                break;
            case R.id.tv_di_download:
                // Caching needs a token longer than one character; books of type "2" additionally
                // need a user identity above 0, and all other books open the download dialog
                // directly.
                if (AppConfig.token == null || AppConfig.token.length() <= 1) {
                    showToast("登录后才能进行缓存");
                } else {
                    if (bookInfo.type.equals("2")) {
                        if (AppUtils.getUserInfo().identity > 0) {
                            showDownloadDialog();
                        } else {
                            showToast("此书只针对VIP会员进行缓存");
                        }
                    } else {
                        showDownloadDialog();
                    }
                }
                break;
            default:
                break;
        }
    }



}
