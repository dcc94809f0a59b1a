package com.android.support;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class OverlayMenu {

	public final LinearLayout.LayoutParams panelLayoutParams;
	public final LinearLayout.LayoutParams itemLayoutParams;
	public final LinearLayout menuPanel;
	public final LinearLayout scrollContainer;
	public final Context context;
	public final RelativeLayout contentHolder;
	public final RelativeLayout iconLayer;
	public final MessageHandler messageHandler = new MessageHandler();
	public final FrameLayout rootFrame;
	public final ScrollView scrollView;
	public final LinearLayout popupLayer;
	public final TextView popupText;
	public final GestureDetector gestureDetector;
	public final LinearLayout loginList;
	public final LinearLayout registerList;
	public final LinearLayout retrievePasswordList;
	public final LinearLayout settingsList;
	public AlertDialog inputDialog;
	public TextView backLinkView;
	public WindowManager windowManager;
	public WindowManager.LayoutParams windowParams;
	public boolean windowAttached;
	public LinearLayout collapseContainer;
	public boolean settingsShown = false;

	public static final int accentBlue = Color.parseColor("#82CAFD");
	public static final int colorWhite = Color.parseColor("#FFFFFF");
	public static final int colorRed = Color.parseColor("#ED1C24");
	public static final int colorDark = Color.parseColor("#1C262D");
	public static final int panelBackground = Color.parseColor("#EE1C2A35");
	public static final int scrollBackground = Color.parseColor("#DD141C22");

	public static final int panelWidth = 350;
	public static final int scrollHeight = 230;
	public static final int levelPanelWidth = 320;
	public static final int settingsHeight = 230;
	public static final float cornerRadius = 4;
	public static final int menuYOffset = 100;
	public static final int iconSize = 35;
	public static final float panelAlpha = 0.7f;

	public static final int colorGreen = Color.GREEN;
	public static final int colorBadRed = Color.RED;
	public static final int colorToggleOn = Color.parseColor("#1b5e20");
	public static final int colorOffRed = Color.parseColor("#7f0000");

	public static final int categoryBackground = Color.parseColor("#2F3D4C");
	public static final int seekThumbColor = Color.parseColor("#80CBC4");
	public static final int seekProgressColor = Color.parseColor("#80CBC4");
	public static final int checkTintColor = Color.parseColor("#80CBC4");
	public static final int radioTintColor = Color.parseColor("#FFFFFF");
	public static final String valueHighlightColor = "#41c300";

	public static final Map<Integer, Button> inputButtons = MapUtils.newHashMap();
	public static final Map<String, TextView> collapseHeaders = MapUtils.newHashMap();
	public static final Map<String, LinearLayout> dynamicLayouts = MapUtils.newHashMap();
	public static Context appContext;
	public static final Map<Integer, Button> toggleButtons = MapUtils.newHashMap();
	public final Map<String, RadioGroup> radioGroups = MapUtils.newHashMap();
	public final Map<RadioGroup, List<RadioButton>> radioGroupItems = MapUtils.newHashMap();

	private void addInputValueButton(LinearLayout container, int id, String str, int remember) {
		LinearLayout row = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(7, 5, 7, 5);
		String[] parts = str.split("#");
		String label = parts[0];
		Button btn = new Button(context);
		int saved = PrefStore.loadPrefInt(label, id);
		if (saved == 0 && parts.length > 1) saved = Integer.parseInt(parts[1]);  // 默认解析第二个数字,第一个为 字符窜

		btn.setText(Html.fromHtml(label + ": <font color='" + valueHighlightColor + "'>" + (saved != 0 ? saved : 1) + "</font>"));
		btn.setAllCaps(false);
		btn.setLayoutParams(lp);
		btn.setBackgroundColor(colorDark);
		btn.setTextColor(colorWhite);
		btn.setOnClickListener(new InputDialogClickListener(id, btn, this, label, remember != 0));
		row.addView(btn);
		container.addView(row);
	}

	private boolean onInputEditorAction(EditText input, String key, Button btn, int id, TextView v, int actionId, KeyEvent event) {
		String raw = input.getText().toString();
		String resolved = resolveValue(key, raw);
		String display;
		if (resolved != null && !resolved.equals("")) {
			String fmt = "卡密".equals(key) ? resolved.replaceAll("[^a-zA-Z0-9]", "") : resolved;
			display = key + " ： <font color='" + valueHighlightColor + "'>" + fmt + "</font>";
		} else {
			// 无匹配结果时显示提示文本
			if ("推荐人账号".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "（没有可不填）</font>";
			} else if ("超级密码".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>修改密码时需要</font>";
			} else {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "</font>";
			}
		}

		String tagVal = raw;
		if ("卡密".equals(key) && tagVal != null && !tagVal.equals("")) {
			tagVal = tagVal.replaceAll("[^a-zA-Z0-9]", "");
		}

		btn.setTag(tagVal);
		btn.setText(Html.fromHtml(display));
		PrefStore.changeFeatureString(key, id, tagVal);

		input.setFocusable(false);
		inputDialog.dismiss();

		if (id > 20000 && id < 30000) {
			RecordListUi.saveRecords();
		}
		return true;
	}

	private void onInputDialogConfirm(EditText input, String key, Button btn, int id, DialogInterface dlg, int which) {
		String raw = input.getText().toString();
		String resolved = resolveValue(key, raw);
		String display;
		if (resolved != null && !resolved.equals("")) {
			String fmt = "卡密".equals(key) ? resolved.replaceAll("[^a-zA-Z0-9]", "") : resolved;
			display = key + " ： <font color='" + valueHighlightColor + "'>" + fmt + "</font>";
		} else {
			if ("推荐人账号".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "（没有可不填）</font>";
			} else if ("超级密码".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>修改密码时需要</font>";
			} else {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "</font>";
			}
		}

		String tagVal = raw;
		if ("卡密".equals(key) && tagVal != null && !tagVal.equals("")) {
			tagVal = tagVal.replaceAll("[^a-zA-Z0-9]", "");
		}

		btn.setTag(tagVal);
		btn.setText(Html.fromHtml(display));
		PrefStore.changeFeatureString(key, id, tagVal);
		input.setFocusable(false);

		if (id > 20000 && id < 30000) {
			RecordListUi.saveRecords();
		}
	}

	private void addButtonLink(LinearLayout container, String title, String[] parts) {
		String target = parts[2];
		if (parts.length > 3) {
			for (int i = 3; i < parts.length; i++) {
				target = target + "_" + parts[i];
			}
		}
		Uri uri = Uri.parse(target);
		Button btn = new Button(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(7, 5, 7, 5);
		btn.setLayoutParams(lp);
		btn.setAllCaps(false);
		btn.setTextColor(colorWhite);
		btn.setText(Html.fromHtml(title));
		btn.setBackgroundColor(colorDark);
		btn.setOnClickListener(new UriClickListener(this, uri, 0));
		container.addView(btn);
	}

	public void addInputTextButton(LinearLayout container, int id, String key) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);

		Button btn = new Button(context);
		inputButtons.put(id, btn);
		String stored = PrefStore.loadPrefString(key, id);

		String display;
		String resolved = resolveValue(key, stored);
		if (resolved != null && !resolved.equals("")) {
			display = key + " ： <font color='" + valueHighlightColor + "'>" + resolved + "</font>";
		} else {
			if ("推荐人账号".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "（没有可不填）</font>";
			} else if ("超级密码".equals(key)) {
				display = key + " ： <font color='#C0C0C0'>修改密码时需要</font>";
			} else {
				display = key + " ： <font color='#C0C0C0'>请输入" + key + "</font>";
			}
		}
		btn.setText(Html.fromHtml(display));
		btn.setTag(stored);
		btn.setAllCaps(false);
		btn.setBackgroundColor(colorDark);
		btn.setTextColor(colorWhite);
		btn.setGravity(Gravity.NO_GRAVITY);

		if (key.equals("卡密")) {
			ShapeDrawable drawable = new ShapeDrawable();
			drawable.setShape(new RectShape());
			drawable.getPaint().setColor(colorWhite);
			drawable.getPaint().setStyle(Paint.Style.STROKE);
			drawable.getPaint().setStrokeWidth(2);
			btn.setBackground(drawable);
		} else if ("金币道具名字".equals(key)) {
			btn.setTextSize(14);
			btn.setGravity(Gravity.CENTER);
			btn.setPadding(10, 0, 10, 0);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 100);
			lp.setMargins(7, 5, 7, 5);
			btn.setLayoutParams(lp);
		}

		btn.setOnClickListener(v -> showTextInputDialog(btn, key, id, v));
		row.addView(btn);
		container.addView(row);
	}

	public void addSeekBar(LinearLayout container, int id, String label, int min, int max) {
		boolean hasSuffix = label.contains("#1");
		label = label.replace("#1", "");
		int saved = PrefStore.loadPrefInt(label, id);

		LinearLayout row = new LinearLayout(context);
		row.setPadding(10, 5, 0, 5);
		row.setOrientation(LinearLayout.VERTICAL);
		row.setGravity(Gravity.CENTER);

		TextView info = new TextView(context);
		info.setText(Html.fromHtml(label + ": <font color='" + valueHighlightColor + "'>" + (saved != 0 ? saved : min)));
		info.setTextColor(colorWhite);

		SeekBar seekBar = new SeekBar(context);
		seekBar.setPadding(25, 10, 35, 10);
		seekBar.setMax(max);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			seekBar.setMin(min);
		}
		seekBar.setProgress(saved != 0 ? saved : min);
		seekBar.getThumb().setColorFilter(seekThumbColor, PorterDuff.Mode.SRC_ATOP);
		seekBar.getProgressDrawable().setColorFilter(seekProgressColor, PorterDuff.Mode.SRC_ATOP);
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, min, hasSuffix, id, label, info));

		row.addView(info);
		row.addView(seekBar);
		container.addView(row);
	}

	public OverlayMenu(Context ctx) {
		GameContext.menu = this;
		appContext = ctx;

		context = ctx;
		PrefStore.context = ctx;

		rootFrame = new FrameLayout(ctx);
		rootFrame.setOnTouchListener(createTouchListener());

		contentHolder = new RelativeLayout(ctx);
		iconLayer = new RelativeLayout(ctx);
		iconLayer.setVisibility(View.VISIBLE);
		iconLayer.setAlpha(panelAlpha);
		menuPanel = new LinearLayout(ctx);
		menuPanel.setVisibility(View.GONE);
		menuPanel.setBackgroundColor(panelBackground);
		menuPanel.setOrientation(LinearLayout.VERTICAL);
		menuPanel.setPadding(1, 1, 1, 1);
		menuPanel.setLayoutParams(new LinearLayout.LayoutParams(scaledPixels(panelWidth), ViewGroup.LayoutParams.WRAP_CONTENT));
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		drawable.setColor(panelBackground);
		drawable.setStroke(5, Color.parseColor("#32cb00"));

		ImageView iconView = new ImageView(ctx);
		RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		iconView.setLayoutParams(iconLp);
		int iconPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, ctx.getResources().getDisplayMetrics());
		iconView.getLayoutParams().height = iconPx;
		iconView.getLayoutParams().width = iconPx;
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		byte[] iconBytes = Base64.decode(GameContext.Icon(), Base64.DEFAULT);
		Bitmap iconBmp = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
		iconView.setImageBitmap(iconBmp);
		((ViewGroup.MarginLayoutParams) iconView.getLayoutParams()).topMargin = dpToPixels(10);
		iconView.setOnTouchListener(createTouchListener());
		iconView.setOnClickListener(new ClickDispatcher(this, 0));

		loginList = new LinearLayout(appContext);
		loginList.setOrientation(LinearLayout.VERTICAL);
		buildMenuItems(GameContext.get_login_menu_list(), loginList);

		registerList = new LinearLayout(appContext);
		registerList.setOrientation(LinearLayout.VERTICAL);
		buildMenuItems(GameContext.getUserRegisterUI(), registerList);

		retrievePasswordList = new LinearLayout(appContext);
		retrievePasswordList.setOrientation(LinearLayout.VERTICAL);
		buildMenuItems(GameContext.getUserRetrievePasswordUI(), retrievePasswordList);

		WebView webIcon = new WebView(ctx);
		RelativeLayout.LayoutParams webLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		webIcon.setLayoutParams(webLp);
		int wp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, iconSize, ctx.getResources().getDisplayMetrics());
		webIcon.getLayoutParams().height = wp;
		webIcon.getLayoutParams().width = wp;
		String html = "<html><head></head><body style=\"margin: 0; padding: 0\"><img src=\"" + GameContext.IconWebViewData() + "\" width=\"" + iconSize + "\" height=\"" + iconSize + "\" ></body></html>";
		webIcon.loadData(html, "text/html", "utf-8");
		webIcon.setBackgroundColor(Color.TRANSPARENT);
		webIcon.setAlpha(panelAlpha);
		webIcon.getSettings().setDomStorageEnabled(true);
		webIcon.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webIcon.setOnTouchListener(createTouchListener());

		// 设置按钮
		TextView settingsBtn = new TextView(ctx);
		GameContext.settings = settingsBtn;
		settingsBtn.setText("⚙");
		settingsBtn.setTextColor(accentBlue);
		settingsBtn.setTypeface(Typeface.DEFAULT_BOLD);
		settingsBtn.setTextSize(20);
		RelativeLayout.LayoutParams settingLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		settingLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		settingsBtn.setLayoutParams(settingLp);
		settingsBtn.setOnClickListener(new PanelToggleListener(this));

		// 设置列表
		settingsList = new LinearLayout(ctx);
		settingsList.setOrientation(LinearLayout.VERTICAL);
		buildMenuItems(GameContext.SettingsList(), settingsList);

		// 标题区域
		RelativeLayout titleLayout = new RelativeLayout(ctx);
		titleLayout.setPadding(10, 5, 10, 5);
		GameContext.titleText = titleLayout;
		titleLayout.setPadding(scaledPixels(0), 0, scaledPixels(0), 0);
		titleLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);

		TextView titleLabel = new TextView(ctx);
		titleLabel.setTextColor(Color.WHITE);
		titleLabel.setTextSize(12);
		titleLabel.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLp.setMargins(0, 0, 0, 0);
		titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleLabel.setLayoutParams(titleLp);
		titleLabel.setBackgroundColor(Color.rgb(96, 199, 218));
		GradientDrawable titleBg = new GradientDrawable();
		titleBg.setShape(GradientDrawable.RECTANGLE);
		titleBg.setColor(Color.rgb(96, 199, 218));
		titleBg.setCornerRadius(10);
		titleLabel.setBackground(titleBg);
		titleLabel.setPadding(15, 2, 15, 2);

		LinearLayout versionLayout = new LinearLayout(ctx);
		RelativeLayout.LayoutParams versionLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		versionLp.setMargins(0, 0, 0, 0);
		versionLayout.setLayoutParams(versionLp);
		versionLayout.setOrientation(LinearLayout.VERTICAL);
		versionLayout.setPadding(0, 0, 0, 0);

		TextView versionText = new TextView(ctx);
		versionText.setTextColor(Color.WHITE);
		versionText.setTextSize(10);
		versionText.setGravity(Gravity.LEFT);
		versionText.setPadding(0, 0, 0, 0);
		versionLayout.addView(versionText);

		LinearLayout disclaimerLayout = new LinearLayout(ctx);
		disclaimerLayout.setOrientation(LinearLayout.VERTICAL);
		disclaimerLayout.setPadding(scaledPixels(205), 0, 0, 0);

		TextView disclaimer = new TextView(ctx);
		disclaimer.setTextColor(Color.WHITE);
		disclaimer.setTextSize(10);
		disclaimer.setGravity(Gravity.LEFT);
		disclaimer.setPadding(0, 0, 0, 0);
		disclaimer.setText(Html.fromHtml("<b><marquee><font color='red'>仅供学习研究使用</font></marquee></b>"));
		disclaimerLayout.addView(disclaimer);

		TextView subTitle = new TextView(ctx);
		GameContext.subTitle = subTitle;
		subTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		subTitle.setMarqueeRepeatLimit(-1);
		subTitle.setSingleLine(true);
		subTitle.setSelected(true);
		subTitle.setTextColor(accentBlue);
		subTitle.setTextSize(10);
		subTitle.setGravity(Gravity.CENTER);
		subTitle.setPadding(0, 0, 0, 5);

		scrollView = new ScrollView(ctx);
		itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaledPixels(scrollHeight));

		panelLayoutParams = new LinearLayout.LayoutParams(menuPanel.getLayoutParams());
		scrollView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaledPixels(scrollHeight)));
		scrollView.setBackgroundColor(scrollBackground);
		gestureDetector = new GestureDetector(ctx, new DoubleTapListener(this));
		scrollView.setOnTouchListener(new TouchDispatcher(this, 0));
		scrollContainer = new LinearLayout(ctx);
		scrollContainer.setOrientation(LinearLayout.VERTICAL);

		// 底部区域
		RelativeLayout bottomLayout = new RelativeLayout(ctx);
		bottomLayout.setPadding(10, 3, 10, 3);
		bottomLayout.setVerticalGravity(Gravity.CENTER);

		// 退出按钮
		RelativeLayout.LayoutParams exitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		exitLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		Button exitBtn = new Button(ctx);
		exitBtn.setLayoutParams(exitLp);
		exitBtn.setBackgroundColor(Color.TRANSPARENT);
		exitBtn.setText("点击隐藏/长按退出");
		exitBtn.setTextColor(accentBlue);
		exitBtn.setOnClickListener(new HideClickListener(this));
		exitBtn.setOnLongClickListener(new ExitLongClickListener(this));
		RelativeLayout.LayoutParams minLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		minLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		Button minBtn = new Button(ctx);
		minBtn.setLayoutParams(minLp);
		minBtn.setBackgroundColor(Color.TRANSPARENT);
		minBtn.setText("最小化");
		minBtn.setTextColor(accentBlue);
		minBtn.setOnClickListener(new HideClickListener(this));

		// 弹出层
		popupLayer = new LinearLayout(appContext);
		popupLayer.setVisibility(View.GONE);
		popupLayer.setAlpha(0.95f);
		popupLayer.setGravity(Gravity.CENTER);
		popupLayer.setBackgroundColor(Color.rgb(170, 172, 176));
		popupLayer.setOrientation(LinearLayout.VERTICAL);
		popupLayer.setPadding(1, 1, 1, 1);
		popupLayer.setLayoutParams(new LinearLayout.LayoutParams(scaledPixels(panelWidth), scaledPixels(scrollHeight)));

		popupText = new TextView(ctx);
		popupText.setGravity(Gravity.CENTER);
		popupText.setTextColor(colorWhite);
		popupText.setPadding(10, 5, 10, 5);
		Button popButton = new Button(ctx);
		popButton.setGravity(Gravity.CENTER);
		popButton.setText(Html.fromHtml("我知道了"));
		popButton.setTextColor(colorDark);
		popButton.setPadding(10, 5, 10, 5);
		popButton.setOnClickListener(new ConfirmClickListener(this));
		// 弹出面板总布局
		ScrollView popScroll = new ScrollView(ctx);
		popScroll.setLayoutParams(new LinearLayout.LayoutParams(scaledPixels(panelWidth), scaledPixels(scrollHeight - 30)));
		popScroll.addView(popupText);
		popupLayer.addView(popScroll);
		popupLayer.addView(popButton);

		contentHolder.addView(iconLayer);
		contentHolder.addView(menuPanel);
		if (GameContext.IconWebViewData() != null) {
			iconLayer.addView(webIcon);
		} else {
			iconLayer.addView(iconView);
		}
		titleLayout.addView(versionLayout);
		titleLayout.addView(titleLabel);
		titleLayout.addView(disclaimerLayout);
		menuPanel.addView(titleLayout);
		menuPanel.addView(subTitle);
		scrollView.addView(scrollContainer);
		menuPanel.addView(scrollView);
		bottomLayout.addView(exitBtn);
		bottomLayout.addView(minBtn);
		menuPanel.addView(bottomLayout);

		GameContext.Init(ctx, titleLabel, versionText);
		HttpUtil.loadHomeInfoAsync(ctx, new TitleLinkCallback(this, titleLabel));
		String notice = versionText.getText().toString() + "<b><marquee><font color='red'>禁止正版游戏使用</font></marquee></b>";
		versionText.setText(Html.fromHtml(notice));
	}

	private void addInputLevelGroup(LinearLayout container, int id, String[] parts) {
		String title = parts[1];
		String[] minParts = parts[2].split("#");
		String[] maxParts = parts[3].split("#");
		int price = Integer.parseInt(parts[4]);

		LinearLayout row = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaledPixels(30));
		lp.setMargins(5, 2, 5, 2);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(lp);

		TextView label = new TextView(context);
		label.setText(Html.fromHtml(title));
		label.setTextColor(colorWhite);
		label.setTextSize(12);
		label.setPadding(2, 5, 5, 5);
		row.addView(label);

		row.addView(createLevelButton(Integer.parseInt(minParts[2]), minParts[0], Integer.parseInt(minParts[1]), true));
		row.addView(createLevelButton(Integer.parseInt(maxParts[2]), maxParts[0], Integer.parseInt(maxParts[1]), true));
		row.addView(createMaxPriceButton(price, "最高价格", true));
		container.addView(row);
	}

	private void addInputLevelRangeGroup(LinearLayout container, int id, String[] parts) {
		String title = parts[1];
		String label1 = parts[2];
		String label2 = parts[3];
		String[] minParts = label1.split("#");
		String[] maxParts = label2.split("#");

		LinearLayout row = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scaledPixels(30));
		lp.setMargins(5, 2, 5, 2);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(lp);

		TextView label = new TextView(context);
		label.setText(Html.fromHtml(title));
		label.setTextColor(colorWhite);
		label.setTextSize(12);
		label.setPadding(2, 5, 5, 5);
		row.addView(label);

		row.addView(createLevelButton(Integer.parseInt(minParts[2]), minParts[0], Integer.parseInt(minParts[1]), true));
		row.addView(createLevelButton(Integer.parseInt(maxParts[2]), maxParts[0], Integer.parseInt(maxParts[1]), true));
		container.addView(row);
	}

	private Button createLevelButton(int id, String label, int widthDp, boolean remember) {
		int width = widthDp == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : scaledPixels(widthDp);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 0, 5, 0);
		Button btn = new Button(context);
		int saved = 0;
		if (remember) {
			saved = PrefStore.loadPrefInt(label, id);
			PrefStore.changeFeatureInt(label, id, saved);
		}
		btn.setTag(label.replace("：", "").replace(":", ""));
		String text = saved == 0 ? "<font color='#C0C0C0'>" + btn.getTag().toString() + "</font>" : "<font color='" + valueHighlightColor + "'>" + saved + "</font>";
		btn.setPadding(0, 0, 0, 0);
		btn.setText(Html.fromHtml(text));
		btn.setAllCaps(false);
		btn.setLayoutParams(lp);
		btn.setBackgroundColor(colorDark);
		btn.setTextColor(colorWhite);
		btn.setGravity(Gravity.CENTER);
		btn.setOnClickListener(new ValueClickListener(id, btn, this, label, remember));
		return btn;
	}

	private Button createMaxPriceButton(int id, String label, boolean remember) {
		return createLevelButton(id, label, 0, remember);
	}

	private void addInputValueGroupButton(LinearLayout container, int id, String title, boolean remember) {
		LinearLayout row = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 100);
		lp.setMargins(7, 5, 7, 5);
		Button btn = new Button(context);
		int saved = 0;
		if (remember) {
			saved = PrefStore.loadPrefInt(title, id);
			PrefStore.changeFeatureInt(title, id, saved);
		}
		btn.setTextSize(14);
		btn.setGravity(Gravity.CENTER);
		btn.setAllCaps(false);
		btn.setLayoutParams(lp);
		btn.setBackgroundColor(colorDark);
		btn.setTextColor(colorWhite);
		btn.setText(Html.fromHtml(title + "：<font color='" + valueHighlightColor + "'>" + saved + "</font>"));
		btn.setPadding(10, 0, 10, 0);
		btn.setOnClickListener(new InputDialogClickListener(id, btn, this, title, remember));
		row.addView(btn);
		container.addView(row);
	}

	private void addInputValueGroup(LinearLayout container, String[] parts) {
		// 格式: InputValueGroup_名称#ID#布尔值,...
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		String pairs = parts[2];
		String[] items = pairs.split(",");
		for (String item : items) {
			String[] fields = item.split("#");
			String groupName = fields[0];
			String idStr = fields[1];
			String remember = fields[2];
			addInputValueGroupButton(row, Integer.parseInt(idStr), groupName, Boolean.parseBoolean(remember));
		}
		container.addView(row);
	}

	private void addSpinnerItem(LinearLayout container, int id, String[] parts) {
		String fullLabel = parts[1];
		Integer.parseInt(fullLabel.split("#")[1]);
		String label = fullLabel.split("#")[0];
		int itemHeight = scaledPixels(30);
		int spinnerWidth = scaledPixels(180);
		String optionsStr = parts[2];
		int buttonId = parts.length >= 4 ? Integer.parseInt(parts[3]) : 0;

		List rawOptions = new LinkedList(Arrays.asList(optionsStr.split(",")));
		ArrayList displayValues = new ArrayList();
		ArrayList selectedValues = new ArrayList();
		for (Object rawOption : rawOptions) {
			String[] kv = ((String) rawOption).split("#");
			String v = kv[0];
			String value = kv[1];
			displayValues.add(v);
			selectedValues.add(Integer.parseInt(value));
		}

		LinearLayout row = new LinearLayout(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
		lp.setMargins(5, 2, 5, 2);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(lp);

		TextView spinnerTitle = new TextView(context);
		spinnerTitle.setText(Html.fromHtml(label));
		spinnerTitle.setTextColor(colorWhite);
		spinnerTitle.setTextSize(12);
		spinnerTitle.setPadding(2, 5, 5, 5);
		row.addView(spinnerTitle);

		int saved = PrefStore.loadPrefInt(label, id);
		if (saved >= displayValues.size()) saved = 0;

		Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
		LinearLayout.LayoutParams spinnerLp = new LinearLayout.LayoutParams(spinnerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		spinner.setLayoutParams(spinnerLp);
		spinner.setBackgroundColor(colorDark);

		CheckedTextView view = new CheckedTextView(context);
		view.setSingleLine(true);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		view.setEllipsize(TextUtils.TruncateAt.MARQUEE);

		ArrayAdapter adapter = new FixedWidthSpinnerAdapter(context, displayValues, spinnerWidth);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setSelection(saved);
		spinner.setDropDownWidth(spinnerWidth);

		PrefStore.with(context).writeInt(id, saved);
		GameContext.Changes(context, id, spinner.getSelectedItem().toString(), (Integer) selectedValues.get(saved), false, null);

		spinner.setOnItemSelectedListener(new SpinnerSelectListener(this, id, spinner, selectedValues));

		row.addView(spinner);
		String buttonLabel = label;
		switch (label) {
			case "选择属性：":
				buttonLabel = "输入等级";
				break;
			case "道具1：":
			case "道具2：":
			case "道具3：":
				buttonLabel = "最高价格";
				break;
			default:
				break;
		}
		if (buttonId != 0) {
			row.addView(createMaxPriceButton(buttonId, buttonLabel, true));
		}
		container.addView(row);
	}

	private void addToggleSwitch(LinearLayout container, int id, String title, boolean initialState) {
		Switch sw = new Switch(context);
		ColorStateList states = new ColorStateList(
				new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]},
				new int[]{Color.BLUE, colorGreen, colorBadRed});
		try {
			sw.getThumbDrawable().setTintList(states);
			sw.getTrackDrawable().setTintList(states);
		} catch (NullPointerException e) {
			Log.d("我的精灵", String.valueOf(e));
		}
		sw.setText(title);
		sw.setTextColor(colorWhite);
		sw.setPadding(10, 5, 0, 5);
		sw.setChecked(PrefStore.loadPrefBool(title, id, initialState));
		sw.setOnCheckedChangeListener(new FeatureSwitchListener(this, title, id, sw));
		container.addView(sw);
	}

	private boolean isIconShown() {
		return rootFrame == null || iconLayer.getVisibility() == View.VISIBLE;
	}

	public static boolean isIconShownStatic(OverlayMenu m) {
		return m.isIconShown();
	}

	private View.OnTouchListener createTouchListener() {
		return new DragTouchListener(this);
	}

	private int dpToPixels(int pixels) {
		return (int) (pixels * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	private void addButtonOnOff(LinearLayout container, int id, String s, boolean defaultValue) {
		Button btn = new Button(context);
		LinearLayout.LayoutParams marginLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		marginLp.setMargins(7, 5, 7, 5);
		btn.setLayoutParams(marginLp);
		btn.setTextColor(colorWhite);
		boolean turnOn = false;
		btn.setAllCaps(false);
		String label = s.replace("OnOff_", "");
		if (PrefStore.loadPrefBool(s, id, defaultValue)) {
			btn.setText(Html.fromHtml(label + ": 已开启"));
			btn.setBackgroundColor(colorToggleOn);
		} else {
			btn.setText(Html.fromHtml(label + ": 已关闭"));
			btn.setBackgroundColor(colorOffRed);
			turnOn = true;
		}
		btn.setOnClickListener(new OnOffClickListener(id, btn, label, turnOn));
		toggleButtons.put(id, btn);
		container.addView(btn);
	}

	public void addCategory(LinearLayout container, String str) {
		String content = str.replace("Category_", "");
		String[] parts = content.split(",");
		int index = 0;
		LinearLayout row = new LinearLayout(context);
		row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		row.setOrientation(LinearLayout.HORIZONTAL);

		while (index < parts.length) {
			String inner = parts[index];
			addCategoryItem(row, inner.split("#"));
			index++;
		}
		container.addView(row);
	}

	public void addCategoryItem(LinearLayout container, String[] fields) {
		String name = fields[0];
		TextView catView = new TextView(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.weight = 1f;
		catView.setLayoutParams(lp);
		catView.setBackgroundColor(categoryBackground);
		catView.setText(Html.fromHtml(name));
		catView.setGravity(Gravity.CENTER);
		catView.setTextColor(colorWhite);
		catView.setTypeface(null, Typeface.BOLD);
		catView.setPadding(0, 5, 0, 5);
		if ("账号注册".equals(name)) {
			catView.setClickable(true);
			if (fields.length > 1) {
				SpannableString spannable = new SpannableString(name);
				spannable.setSpan(new UnderlineSpan(), 0, name.length(), 0);
				spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, name.length(), 0);
				catView.setText(spannable);
			}
			catView.setOnClickListener(new RegisterClickListener(this));
		} else if ("修改密码".equals(name)) {
			catView.setClickable(true);
			if (fields.length > 1) {
				SpannableString spannable = new SpannableString(name);
				spannable.setSpan(new UnderlineSpan(), 0, name.length(), 0);
				spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, name.length(), 0);
				catView.setText(spannable);
			}
			catView.setOnClickListener(new ChangePasswordClickListener(this));
		} else if ("返回登录".equals(name)) {
			backLinkView = catView;
			catView.setClickable(true);
			String linkHtml = "<a href=''>" + name + "</a>";
			catView.setText(Html.fromHtml(linkHtml));
			catView.setOnClickListener(new BackToLoginClickListener(this, name));
		} else if (fields.length > 1) {
			Uri uri = Uri.parse(fields[1]);
			catView.setClickable(true);

			String linkHtml = "<a href=''>" + name + "</a>";
			catView.setText(Html.fromHtml(linkHtml));
			catView.setOnClickListener(new UriClickListener(this, uri, 0));
		}
		container.addView(catView);
	}

	private void addCheckBoxItem(LinearLayout container, int id, String title, boolean defaultValue) {
		CheckBox itemView = new CheckBox(context);
		itemView.setText(title);
		itemView.setTextColor(colorWhite);
		itemView.setButtonTintList(ColorStateList.valueOf(checkTintColor));
		boolean isChecked = PrefStore.loadPrefBool(title, id, defaultValue);
		itemView.setChecked(isChecked);
		itemView.setOnCheckedChangeListener(new CheckBoxChangeListener(itemView, title, id));
		container.addView(itemView);
	}

	public void addCheckBoxGroup(LinearLayout container, int id, String[] fields) {
		String data = fields[1];
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		String[] itemsStr = data.split(",");
		for (String itemStr : itemsStr) {
			String[] inner = itemStr.split("#");
			String itemName = inner[0];
			String id_s = inner[1];
			boolean defaultValue = Boolean.parseBoolean(inner[2]);
			addCheckBoxItem(row, Integer.parseInt(id_s), itemName, defaultValue);
		}
		container.addView(row);
	}

	private void addCollapseSection(LinearLayout container, String title, boolean defaultExpanded) {
		LinearLayout.LayoutParams entryLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		entryLp.setMargins(0, 5, 0, 0);
		LinearLayout wrapper = new LinearLayout(context);
		wrapper.setLayoutParams(entryLp);
		wrapper.setVerticalGravity(Gravity.CENTER_VERTICAL);
		wrapper.setOrientation(LinearLayout.VERTICAL);
		LinearLayout collapseContainer = new LinearLayout(context);
		collapseContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
		collapseContainer.setPadding(0, 5, 0, 5);
		collapseContainer.setOrientation(LinearLayout.VERTICAL);
		collapseContainer.setBackgroundColor(Color.parseColor("#222D38"));
		collapseContainer.setVisibility(View.GONE);
		this.collapseContainer = collapseContainer;
		TextView header = new TextView(context);
		header.setBackgroundColor(categoryBackground);
		header.setText("▽ " + title + " ▽");
		header.setGravity(Gravity.CENTER);
		header.setTextColor(colorWhite);
		header.setTypeface(null, Typeface.BOLD);
		header.setPadding(0, 12, 0, 12);
		if (defaultExpanded) {
			collapseContainer.setVisibility(View.VISIBLE);
			header.setText("△ " + title + " △");
		}
		header.setTag(title);
		collapseHeaders.put(title, header);
		header.setOnClickListener(new ToggleClickListener(defaultExpanded, collapseContainer, header, title));
		wrapper.addView(header);
		wrapper.addView(collapseContainer);
		container.addView(wrapper);
	}

	private void openUri(Uri uri, View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(uri);
		context.startActivity(intent);
	}

	public void addDynamicLayout(LinearLayout parent, int id, String[] fields) {
		String key = fields[1];
		LinearLayout container = new LinearLayout(context);
		dynamicLayouts.put(key, container);
		container.setOrientation(LinearLayout.VERTICAL);
		parent.addView(container);
	}

	public static LinearLayout getDynamicLayout(String key) {
// 如果 dynamicLayouts 里没有这个键，返回 null
		return dynamicLayouts.get(key);
	}

	private void showInputDialog(Button btn, boolean remember, int id, String name, View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		EditText editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		editText.setOnFocusChangeListener(new FocusChangeListener(this, 1));
		editText.setOnEditorActionListener((textView, i2, keyEvent) -> onValueEditorAction(editText, btn, remember, id, name, textView, i2, keyEvent));
		editText.requestFocus();
		builder.setTitle("请输入" + name);
		builder.setView(editText);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(editText);
		builder.setView(layout);
		builder.setPositiveButton("确认", (dialogInterface, which) -> onValueDialogConfirm(editText, btn, remember, id, name, dialogInterface, which));
		builder.setNegativeButton("取消", new DialogCancelListener(this, 1));
		if (windowAttached) {
			inputDialog = builder.create();
			inputDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
			inputDialog.show();
		} else {
			builder.show();
		}
	}

	private void showKeyboard(View view, boolean focused) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focused) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	private void hideKeyboard(DialogInterface dialog, int which) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}

	private boolean onValueEditorAction(EditText input, Button btn, boolean remember, int id, String name, TextView v, int actionId, KeyEvent event) {
		int value = 0;
		try {
			value = Integer.parseInt(input.getText().toString());
		} catch (Exception ignored) {
			// an empty entry clears the value; a number past int's range is not stored as 0
			if (input.length() > 0) {
				return false;
			}
		}

		String show = value == 0 ? "<font color='#C0C0C0'>" + btn.getTag().toString() + "</font>" : "<font color='" + valueHighlightColor + "'>" + value + "</font>";
		btn.setText(Html.fromHtml(show));

		if (remember) {
			PrefStore.with(context).writeInt(id, value);
		}
		PrefStore.changeFeatureInt(name, id, value);

		input.setFocusable(false);
		inputDialog.dismiss();
		return true;
	}

	private void dismissKeyboard(DialogInterface dialog, int which) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}

	private void onValueDialogConfirm(EditText input, Button btn, boolean remember, int id, String name, DialogInterface dialog, int which) {
		int value = 0;
		try {
			value = Integer.parseInt(input.getText().toString());
		} catch (Exception ignored) {
			if (input.length() > 0) {
				return;
			}
		}

		String show = value == 0 ? "<font color='#C0C0C0'>" + btn.getTag().toString() + "</font>" : "<font color='" + valueHighlightColor + "'>" + value + "</font>";
		btn.setText(Html.fromHtml(show));

		if (remember) {
			PrefStore.with(context).writeInt(id, value);
		}
		PrefStore.changeFeatureInt(name, id, value);

		input.setFocusable(false);
	}

	private void onButtonAction(int id, String label, View v) {
		switch (id) {
			case -6:
				settingsShown = false;
				scrollView.removeView(settingsList);
				scrollView.addView(scrollContainer);
				break;
			case 2604:
				RecordListUi.startRecordingOrSettings(context);
				break;
		}

		try {
			PrefStore.changeFeatureInt(label, id, 0);
		} catch (Exception e) {
			Log.e("", e.getLocalizedMessage(), e);
		}
	}

	private void addRadioButtonGroup(LinearLayout container, int id, String label, String options) {
		LinkedList optionList = new LinkedList(Arrays.asList(options.split(",")));
		RadioGroup radioGroup = new RadioGroup(context);
		radioGroup.setPadding(10, 5, 10, 5);
		radioGroup.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < optionList.size(); i++) {
			RadioButton rb = new RadioButton(context);
			String option = (String) optionList.get(i);
			RadioGroupClickListener listener = new RadioGroupClickListener(id, rb, radioGroup, label);
			rb.setText(option);
			rb.setTextColor(Color.LTGRAY);
			rb.setButtonTintList(ColorStateList.valueOf(radioTintColor));
			rb.setOnClickListener(listener);
			radioGroup.addView(rb);
		}
		int saved = PrefStore.loadPrefInt(label, id);
		if (saved > 0) {
			((RadioButton) radioGroup.getChildAt(saved)).setChecked(true);
		}
		container.addView(radioGroup);
	}

	private boolean handleTouchEvent(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}

	public static boolean forwardTouch(OverlayMenu target, View v, MotionEvent event) {
		return target.handleTouchEvent(v, event);
	}

	public static void handleInputClick(OverlayMenu target, Button btn, boolean remember, int id, String inputLabel, View v) {
		target.showInputDialog(btn, remember, id, inputLabel, v);
	}

	public static void handleIconClick(OverlayMenu target, View v) {
		target.showPanel(v);
	}

	private void showPanel(View view) {
		iconLayer.setVisibility(View.GONE);
		menuPanel.setVisibility(View.VISIBLE);
	}

	public void addRadioButtonGroupSection(LinearLayout parent, int id, String[] fields) {
		String data = fields[1];
		RadioGroup radioGroup = radioGroups.get(data);
		if (radioGroup == null) {
			radioGroup = createRadioGroup(parent, id, data);
			radioGroups.put(data, radioGroup);
		}

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		int id_v = Integer.parseInt(PrefStore.with(context).readString(data, "0"));

		String optionsStr = fields[2];
		String[] options = optionsStr.split(",");
		for (String option : options) {
			String[] parts = option.split("#");
			int optId = Integer.parseInt(parts[1]);  // 标识符
			boolean defaultVal = Boolean.parseBoolean(parts[2]);
			boolean flag = defaultVal;
			if (id_v != 0) {
				flag = (optId == id_v);
			}
			addRadioButtonItem(layout, radioGroup, data, parts[0], optId, flag);
		}

		radioGroup.addView(layout);
	}

	public RadioGroup createRadioGroup(LinearLayout container, int id, String label) {
		RadioGroup radioGroup = new RadioGroup(context);
		radioGroup.setPadding(10, 5, 10, 5);
		radioGroup.setOrientation(LinearLayout.VERTICAL);
		radioGroup.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
		container.addView(radioGroup);
		return radioGroup;
	}

	public void addRadioButtonItem(LinearLayout container, RadioGroup group, String groupName, String text, int id, boolean checked) {
		RadioButton rb = new RadioButton(context);
		rb.setText(text);
		rb.setTextColor(Color.LTGRAY);
		rb.setButtonTintList(ColorStateList.valueOf(radioTintColor));
		RadioClickListener listener = new RadioClickListener(id, rb, group, this, groupName);
		rb.setOnClickListener(listener);
		if (checked) {
			PrefStore.changeRadioButtonValue(groupName, id, -1);
		}
		rb.setChecked(checked);
		container.addView(rb);
		List<RadioButton> items = radioGroupItems.get(group);
		if (items == null) {
			items = CollectionUtil.newList();
			radioGroupItems.put(group, items);
		}
		items.add(rb);
	}

	private void addRichTextView(LinearLayout container, String value) {
		TextView textView = new TextView(context);
		textView.setText(Html.fromHtml(value));
		textView.setTextColor(colorWhite);
		textView.setPadding(10, 5, 10, 5);
		container.addView(textView);
	}

	private void bindTextLink(TextView label, String uri, String html) {
		if (html != null) {
			HttpUtil.setHtmlText(label, html);
		}
		label.setOnClickListener(new UriClickListener(this, uri, 1));
	}

	public static void applyTextLink(OverlayMenu target, TextView textView, String uri, String html) {
		target.bindTextLink(textView, uri, html);
	}

	public static void onUriTap(OverlayMenu target, Uri uri, View v) {
		target.openUri(uri, v);
	}

	private void addRichWebView(LinearLayout container, String htmlData) {
		WebView webView = new WebView(context);
		webView.loadData(htmlData, "text/html", "utf-8");
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setPadding(0, 5, 0, 5);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		container.addView(webView);
	}

	public void buildMenuItems(String[] items, LinearLayout container) {
		int idx = 0;
		for (int i = 0; i < items.length; i++) {
			String raw = items[i];
			boolean defaultValue = false;

			// 检查 _True 标记
			if (raw.contains("_True")) {
				raw = raw.replaceFirst("_True", "");
				defaultValue = true;
			}

			// 检查 CollapseAdd 进入折叠容器
			LinearLayout targetParent = container;
			if (raw.contains("CollapseAdd_")) {
				raw = raw.replaceFirst("CollapseAdd_", "");
				targetParent = collapseContainer;
			}

			// 解析 id 前缀
			String[] prefixSplit = raw.split("_");
			int id;
			if (TextUtils.isDigitsOnly(prefixSplit[0]) || prefixSplit[0].matches("-[0-9]*")) {
				id = Integer.parseInt(prefixSplit[0]);
				raw = raw.replaceFirst(prefixSplit[0] + "_", "");
				idx++;
			} else {
				id = i - idx;
			}

			// 按类型分发
			String[] tokens = raw.split("_");
			String type = tokens[0];
			switch (type) {
				case "Button":
					addButtonItem(targetParent, id, tokens[1]);
					break;
				case "ButtonLink":
					idx++;
					addButtonLink(targetParent, tokens[1], tokens);
					break;
				case "ButtonOnOff":
					addButtonOnOff(targetParent, id, tokens[1], defaultValue);
					break;
				case "Category":
					idx++;
					addCategory(targetParent, raw);
					break;
				case "CheckBox":
					addCheckBoxItem(targetParent, id, tokens[1], defaultValue);
					break;
				case "CheckBoxGroup":
					addCheckBoxGroup(targetParent, id, tokens);
					break;
				case "Collapse":
					addCollapseSection(targetParent, tokens[1], defaultValue);
					idx++;
					break;
				case "DynamicLayout":
					addDynamicLayout(targetParent, id, tokens);
					break;
				case "InputLevelGroup":
					addInputLevelGroup(targetParent, id, tokens);
					break;
				case "InputLevelRangGroup":
					addInputLevelRangeGroup(targetParent, id, tokens);
					break;
				case "InputText":
					addInputTextButton(targetParent, id, tokens[1]);
					break;
				case "InputValue":
					addInputValueButton(targetParent, id, tokens[1], 0);
					break;
				case "InputValueGroup":
					addInputValueGroup(targetParent, tokens);
					break;
				case "RadioButton":
					addRadioButtonGroup(targetParent, id, tokens[1], tokens[2]);
					break;
				case "RadioButtonGroup":
					addRadioButtonGroupSection(targetParent, id, tokens);
					break;
				case "RichTextView":
					idx++;
					addRichTextView(targetParent, tokens[1]);
					break;
				case "RichWebView":
					idx++;
					addRichWebView(targetParent, tokens[1]);
					break;
				case "SeekBar":
					addSeekBar(targetParent, id, tokens[1], Integer.parseInt(tokens[2]), Integer.parseInt(tokens[3]));
					break;
				case "Spinner":
					addSpinnerItem(targetParent, id, tokens);
					break;
				case "Toggle":
					addToggleSwitch(targetParent, id, tokens[1], defaultValue);
					break;
			}
		}
	}

	public String resolveValue(String key, String raw) {
		// 直接返回原始数据
		return raw;
	}

	public int scaledPixels(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public TextView findTextAtTouch(MotionEvent event) {
		View child = findChildAtTouch(event);
		if (child == null) {
			return null;
		}
		if (child instanceof LinearLayout) {
			TextView tv = findTextInLayout((LinearLayout) child);
			if (tv != null) {
				return tv;
			}
		}
		for (ViewParent parent = child.getParent(); parent != null && (parent instanceof LinearLayout); parent = parent.getParent()) {
			ViewGroup group = (LinearLayout) parent;
			for (int i = 0; i < group.getChildCount(); i++) {
				View grandChild = group.getChildAt(i);
				if (grandChild != null) {
					TextView tv = null;
					if (grandChild instanceof LinearLayout) {
						tv = findTextInLayout((LinearLayout) grandChild);
					} else if (grandChild instanceof TextView) {
						tv = (TextView) grandChild;
					}
					if (tv != null) {
						String text = tv.getText().toString();
						if (collapseHeaders.containsKey(text)) {
							return tv;
						}
					}
				}
			}
		}
		return null;
	}

	public View findChildAtTouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY() + scrollView.getScrollY();

		LinearLayout content = (LinearLayout) scrollView.getChildAt(0);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			Rect bounds = new Rect();
			child.getHitRect(bounds);
			if (bounds.contains(x, y)) {
				return child;
			}
		}
		return null;
	}

	public TextView findTextInLayout(LinearLayout layout) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child != null && (child instanceof TextView)) {
				TextView tv = (TextView) child;
				if (isCollapseHeader(tv)) {
					return tv;
				}
			}
		}
		return null;
	}

	public static void onKeyboardDialogCancel(OverlayMenu target, DialogInterface dialog, int which) {
		target.dismissKeyboard(dialog, which);
	}

	public static void onDialogDismissed(OverlayMenu target, DialogInterface dialog, int which) {
		target.hideKeyboard(dialog, which);
	}

	private void openUrl(String url, View v) {
		if (url == null || url.trim().isEmpty()) return;
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(uri);
		context.startActivity(intent);
	}

	public boolean isCollapseHeader(TextView tv) {
		Object tag = tv.getTag();
		if (tag == null) return false;
		if (!(tag instanceof String)) return false;
		String key = tag.toString();
		return collapseHeaders.containsKey(key);
	}

	private void showTextInputDialog(Button btn, String label, int id, View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		EditText editText = new EditText(context);
		editText.setOnFocusChangeListener(new FocusChangeListener(this, 0));
		if (btn.getTag() != null) {
			editText.setText(btn.getTag().toString());
		}
		editText.setOnEditorActionListener((textView, actionId, keyEvent) -> onInputEditorAction(editText, label, btn, id, textView, actionId, keyEvent));

		editText.requestFocus();
		builder.setTitle("请输入" + label);
		builder.setView(editText);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(editText);
		builder.setView(layout);

		builder.setPositiveButton("确定", (dialogInterface, i) -> onInputDialogConfirm(editText, label, btn, id, dialogInterface, i));
		builder.setNegativeButton("取消", new DialogCancelListener(this, 0));

		if (windowAttached) {
			inputDialog = builder.create();
			inputDialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
			inputDialog.show();
		} else {
			builder.show();
		}
	}

	public static void onKeyboardFocusChanged(OverlayMenu target, View v, boolean focused) {
		target.showKeyboardFocus(v, focused);
	}

	private void showKeyboardFocus(View v, boolean focused) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (focused) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		} else {
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		}
	}

	public static void applyKeyboardFocus(OverlayMenu target, View v, boolean focused) {
		target.showKeyboard(v, focused);
	}

	public void addButtonItem(LinearLayout container, int id, String label) {
		Button btn = new Button(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		lp.setMargins(7, 5, 7, 5);
		btn.setLayoutParams(lp);
		btn.setTextColor(colorWhite);
		btn.setAllCaps(false);
		btn.setText(Html.fromHtml(label));
		btn.setBackgroundColor(colorDark);
		btn.setOnClickListener(v -> onButtonAction(id, label, v));
		container.addView(btn);
	}

	public void attachViews() {
		rootFrame.addView(contentHolder);
		rootFrame.addView(popupLayer);
		if (!GameContext.is_account_login(context)) {
			scrollContainer.removeAllViews();
			scrollContainer.addView(loginList);
		}
	}

	public void removeWindow() {
		if (rootFrame != null) {
			windowManager.removeView(rootFrame);
		}
	}

	public void requestShowPanel() {
		// 从图标展开主界面
		if (iconLayer.getVisibility() == View.GONE) {
			return;
		}
		Message msg = new Message();
		Bundle data = msg.getData();
		data.putString("code", "102");
		messageHandler.sendMessage(msg);
	}

	public void postRunnable(Runnable r) {
		Message msg = new Message();
		Bundle bundle = msg.getData();
		bundle.putString("code", "103");
		msg.obj = r;
		messageHandler.sendMessage(msg);

	}

	public static void onUrlTap(OverlayMenu target, String url, View v) {
		target.openUrl(url, v);
	}

	public void requestShowIcon() {
		if (iconLayer.getVisibility() == View.VISIBLE) {
			return;
		}
		Message m = new Message();
		m.getData().putString("code", "101");
		messageHandler.sendMessage(m);
	}

	public void replayTouchEvents(List<TouchStep> steps) {
		long lastTime = 0;
		Instrumentation instrumentation = new Instrumentation();
		for (TouchStep step : steps) {
			long delay = step.time - lastTime;
			SystemClock.sleep(delay);
			String action = step.action;
			if (action.equals("DOWN")) {
				instrumentation.sendPointerSync(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, step.x, step.y, 0));
			} else if (action.equals("MOVE")) {
				instrumentation.sendPointerSync(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, step.x, step.y, 0));
			} else if (action.equals("UP")) {
				instrumentation.sendPointerSync(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, step.x, step.y, 0));
			}
			lastTime = step.time;
		}
	}

	public void setRootVisibility(int visibility) {
		if (rootFrame != null) {
			rootFrame.setVisibility(visibility);
		}
	}

	public void showWindow() {
		int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

		windowParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				type,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT
		);
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;

		windowParams.x = 0;
		windowParams.y = menuYOffset;

		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

		windowManager.addView(rootFrame, windowParams);
		windowAttached = true;
	}

}
