/*
 * Gives attribute resources public int identifiers as compile-time constants, which Java inlines
 * into referencing classes, so editing a value here does not reach already compiled callers.
 * Declaration order has no meaning, and values span from windowActionBar at 2130771968 to roundPx
 * at 2130772110. Related attributes usually hold neighbouring values even when declared far apart,
 * so look a number up across the whole class rather than in nearby lines.
 */
package com.netease.ntesci;

public final class R$attr {
    /**
     * Instances hold nothing; every field is static.
     */
    public R$attr() {}
    public static final int actionOverflowButtonStyle = 2130771978;
    public static final int spinnerDropDownItemStyle = 2130772056;
    public static final int actionBarStyle = 2130771979;
    public static final int divider = 2130772014;
    public static final int height = 2130772006;
    public static final int customNavigationLayout = 2130772018;
    public static final int dropdownListPreferredItemHeight = 2130772040;
    public static final int indeterminateProgressStyle = 2130772021;
    public static final int buttonBarStyle = 2130771991;
    public static final int popupPromptView = 2130772051;
    /**
     * gravity (2130772105) sits between ellip at 2130772104 and oldStyle at 2130772106, not beside
     * the action bar attributes declared around it.
     */
    public static final int gravity = 2130772105;
    public static final int logo = 2130772013;
    public static final int actionMenuTextColor = 2130771986;
    /**
     * The item_* fields span 2130772083 to 2130772089: item_edit_max_length is lowest and
     * item_icon highest, one above item_text at 2130772088.
     */
    public static final int item_icon = 2130772089;
    public static final int item_text = 2130772088;
    public static final int oldStyle = 2130772106;
    public static final int subtitleTextStyle = 2130772011;
    /**
     * paddingEnd (2130772025) is one above paddingStart (2130772024) even though it is declared
     * first; both follow itemPadding at 2130772023.
     */
    public static final int paddingEnd = 2130772025;
    public static final int paddingStart = 2130772024;
    public static final int queryHint = 2130772059;
    public static final int backgroundStacked = 2130772016;
    /**
     * minTextAlpha (2130772102) is one above maxTextAlpha (2130772101), while for sizes the order
     * flips: maxTextSize is 2130772099 and minTextSize is 2130772100.
     */
    public static final int minTextAlpha = 2130772102;
    public static final int prompt = 2130772049;
    /**
     * The visiable-named flags run top_line 2130772090, bottom_line 2130772091, indicator
     * 2130772092, et_subtext 2130772093 and red_dot 2130772094; field names are what callers
     * reference, so renaming one breaks every such reference.
     */
    public static final int bottom_line_visiable = 2130772091;
    public static final int actionModeShareDrawable = 2130772035;
    public static final int homeLayout = 2130772019;
    public static final int actionModeBackground = 2130772028;
    
    public static final int title = 2130772005;
    public static final int ellip = 2130772104;
    public static final int spinnerMode = 2130772050;
    public static final int maxTextSize = 2130772099;
    public static final int buttonBarButtonStyle = 2130771992;
    public static final int icon = 2130772012;
    public static final int visibleItems = 2130772097;
    public static final int actionBarTabTextStyle = 2130771977;
    
    public static final int itemPadding = 2130772023;
    public static final int expandActivityOverflowButtonDrawable = 2130772075;
    public static final int red_dot_visiable = 2130772094;
    public static final int background = 2130772015;
    public static final int share_icon = 2130772096;
    public static final int actionModePopupWindowStyle = 2130772038;
    public static final int subtitle = 2130772009;
    public static final int maxTextAlpha = 2130772101;

    public static final int spinnerStyle = 2130772055;
    /**
     * btg_rv_background 2130772078, btg_rv_foreground 2130772079 and btg_dividerWidth 2130772080
     * are consecutive, followed by border_width 2130772081 and border_color 2130772082.
     */
    public static final int btg_dividerWidth = 2130772080;
    public static final int itemHeight = 2130772098;
    public static final int backgroundSplit = 2130772017;

    public static final int actionMenuTextAppearance = 2130771985;
    public static final int actionModeStyle = 2130772026;
    public static final int navigationMode = 2130772007;
    public static final int item_subtext_gravity = 2130772085;
    /**
     * hasStickyHeaders (2130772108) lies between stickyListHeadersListViewStyle at 2130772107 and
     * isDrawingListUnderStickyHeader at 2130772109.
     */
    public static final int hasStickyHeaders = 2130772108;
    public static final int isCyclic = 2130772103;
    public static final int item_edit_all_cap_transform = 2130772087;
    /**
     * The window* attributes hold the seven lowest values: windowActionBar 2130771968, then
     * windowActionBarOverlay +1, windowSplitActionBar +2, windowFixedWidthMajor +3,
     * windowFixedHeightMinor +4, windowFixedWidthMinor +5 and windowFixedHeightMajor +6.
     */
    public static final int windowFixedWidthMajor = 2130771971;
    public static final int panelMenuListTheme = 2130772043;
    public static final int et_subtext_visiable = 2130772093;
    public static final int windowActionBar = 2130771968;

    public static final int searchViewAutoCompleteTextView = 2130772073;
    public static final int actionBarItemBackground = 2130771984;
    public static final int disableChildrenWhenDisabled = 2130772052;
    public static final int actionViewClass = 2130772047;
    public static final int dropDownListViewStyle = 2130772001;
    public static final int textAppearanceSearchResultSubtitle = 2130772071;
    public static final int textAllCaps = 2130772077;
    public static final int showDividers = 2130772053;
    public static final int searchViewSearchIcon = 2130772063;
    /**
     * initialActivityCount at 2130772074 is followed by expandActivityOverflowButtonDrawable,
     * activityChooserViewStyle and textAllCaps at 2130772075 through 2130772077.
     */
    public static final int initialActivityCount = 2130772074;
    public static final int windowActionBarOverlay = 2130771969;
    public static final int panelMenuListWidth = 2130772042;
    /**
     * listPreferredItemHeight is 2130771996, then Small +1, Large +2, PaddingLeft +3 and
     * PaddingRight +4, so the item height and padding attributes form one run of five.
     */
    public static final int listPreferredItemHeightSmall = 2130771997;
    public static final int windowFixedWidthMinor = 2130771973;

    /**
     * searchViewCloseIcon (2130772061) starts a run through searchViewAutoCompleteTextView at
     * 2130772073 that also takes in the search result text appearances and textColorSearchUrl at
     * 2130772072.
     */
    public static final int searchViewCloseIcon = 2130772061;
    public static final int displayOptions = 2130772008;
    public static final int searchViewGoIcon = 2130772062;
    public static final int listPreferredItemHeightLarge = 2130771998;
    public static final int actionBarDivider = 2130771983;
    /**
     * The action mode drawables run Close 2130772030, Cut 2130772031, Copy 2130772032, Paste
     * 2130772033, SelectAll 2130772034, Share 2130772035, Find 2130772036 and WebSearch
     * 2130772037.
     */
    public static final int actionModeCutDrawable = 2130772031;
    public static final int listPreferredItemHeight = 2130771996;
    public static final int actionDropDownStyle = 2130772039;
    public static final int textAppearanceLargePopupMenu = 2130771988;
    /**
     * roundPx holds the class's highest value, 2130772110.
     */
    public static final int roundPx = 2130772110;
    public static final int item_edit_input_type = 2130772084;
    
    public static final int listPopupWindowStyle = 2130772002;
    public static final int windowFixedHeightMinor = 2130771972;
    public static final int textColorSearchUrl = 2130772072;
    public static final int iconifiedByDefault = 2130772058;
    public static final int actionModeWebSearchDrawable = 2130772037;
    public static final int homeAsUpIndicator = 2130771987;
    public static final int isLightTheme = 2130772057;
    public static final int searchViewVoiceIcon = 2130772064;
    public static final int listPreferredItemPaddingRight = 2130772000;
    public static final int actionLayout = 2130772046;
    public static final int selectableItemBackground = 2130771993;
    public static final int listPreferredItemPaddingLeft = 2130771999;
    public static final int isDrawingListUnderStickyHeader = 2130772109;
    public static final int item_edit_digits = 2130772086;
    public static final int windowSplitActionBar = 2130771970;
    public static final int windowFixedHeightMajor = 2130771974;
    public static final int actionModeFindDrawable = 2130772036;
    public static final int stickyListHeadersListViewStyle = 2130772107;
    public static final int dividerVertical = 2130771994;
    public static final int progressBarStyle = 2130772020;
    public static final int listChoiceBackgroundIndicator = 2130772044;
    public static final int item_edit_max_length = 2130772083;
    public static final int titleTextStyle = 2130772010;
    public static final int dividerHorizontal = 2130771995;
    
    /**
     * actionBarTabStyle at 2130771975 is the next value after the window attributes and opens the
     * action bar run that ends with actionBarItemBackground at 2130771984.
     */
    public static final int actionBarSize = 2130771982;
    public static final int actionBarSplitStyle = 2130771980;
    public static final int actionBarTabBarStyle = 2130771976;
    public static final int actionBarTabStyle = 2130771975;
    public static final int actionBarWidgetTheme = 2130771981;
    public static final int actionButtonStyle = 2130771990;
    public static final int actionModeCloseButtonStyle = 2130772027;
    public static final int actionModeCloseDrawable = 2130772030;
    public static final int actionModeCopyDrawable = 2130772032;
    public static final int actionModePasteDrawable = 2130772033;
    public static final int actionModeSelectAllDrawable = 2130772034;
    public static final int actionModeSplitBackground = 2130772029;
    public static final int actionProviderClass = 2130772048;
    public static final int activityChooserViewStyle = 2130772076;
    public static final int border_color = 2130772082;
    public static final int border_width = 2130772081;
    public static final int btg_rv_background = 2130772078;
    public static final int btg_rv_foreground = 2130772079;
    public static final int dividerPadding = 2130772054;
    public static final int indicator_visiable = 2130772092;
    public static final int minTextSize = 2130772100;
    public static final int popupMenuStyle = 2130772041;
    public static final int progressBarPadding = 2130772022;
    public static final int searchDropdownBackground = 2130772060;
    public static final int searchResultListItemHeight = 2130772069;
    public static final int searchViewEditQuery = 2130772065;
    public static final int searchViewEditQueryBackground = 2130772066;
    public static final int searchViewTextField = 2130772067;
    public static final int searchViewTextFieldRight = 2130772068;
    public static final int share_text = 2130772095;
    public static final int showAsAction = 2130772045;
    public static final int textAppearanceListItem = 2130772003;
    public static final int textAppearanceListItemSmall = 2130772004;
    public static final int textAppearanceSearchResultTitle = 2130772070;
    public static final int textAppearanceSmallPopupMenu = 2130771989;
    public static final int top_line_visiable = 2130772090;
}
