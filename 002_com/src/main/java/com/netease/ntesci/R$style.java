/*
 * Gives each style name a fixed int identifier, held as a public static final field of a final
 * class. The 159 values fill the range 2131427328 to 2131427486 with no gap and no repeat, one
 * value per field. Unlike the layout numbering, the values do not follow the order in which the
 * fields are declared. Fields are listed in character-code order, capitals before lower case,
 * while the numbers cluster by family, so a field's position says nothing about its value. As
 * compile-time constants, the values are copied into code that reads them, so edits here reach
 * only code recompiled against this class.
 */
package com.netease.ntesci;

/**
 * Finding which style owns a given number means scanning every field. For example, 2131427483
 * belongs to popwindow_anim, which is declared last, while the top of the range belongs to the
 * second field declared.
 */
public final class R$style {
    /**
     * ActivityInOutAnimation is declared first, yet it holds offset 157 above the base 2131427328.
     * Only ActivityTheme_Light, at offset 158, is higher.
     */
    public static final int ActivityInOutAnimation = 2131427485;
    public static final int ActivityTheme_Light = 2131427486;
    public static final int AppBaseTheme = 2131427467;
    public static final int AppTheme = 2131427468;
    public static final int BtgAlertDialog = 2131427469;
    public static final int CommenEditText = 2131427478;
    public static final int CustomDialog = 2131427479;
    public static final int DialogHorizonalWindowAnim = 2131427481;
    public static final int DialogVerticleWindowAnim = 2131427480;
    public static final int DialogWindowScaleOutAnim = 2131427482;
    /**
     * Dialog_Fullscreen comes after DialogWindowScaleOutAnim because the underscore's character
     * code, 95, is above capital W's, 87. Its value 2131427484 is two above
     * DialogWindowScaleOutAnim's 2131427482, with popwindow_anim's 2131427483 between them.
     */
    public static final int Dialog_Fullscreen = 2131427484;
    public static final int ProgressBar_Small = 2131427476;
    /**
     * The TextAppearance_ fields are scattered over the range. This one is 2131427427, offset 99,
     * while TextAppearance_AppCompat_Widget_ActionBar_Title further down is 2131427333, offset 5,
     * so neither declaration order nor value order can be inferred from the other.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131427427;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131427437;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131427439;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131427438;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131427433;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131427434;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131427440;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131427442;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131427441;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131427435;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131427436;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131427381;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131427380;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131427376;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131427377;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131427379;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131427378;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131427354;
    /**
     * The ActionBar Title, Subtitle and their _Inverse forms take the four values 2131427333 to
     * 2131427336. The value order is Title, Subtitle, Title_Inverse, Subtitle_Inverse, not the
     * order declared here.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131427334;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131427336;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131427333;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131427335;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131427358;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131427360;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131427357;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131427359;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131427412;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131427414;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131427416;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131427413;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131427415;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131427409;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131427411;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131427408;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131427410;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131427425;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131427361;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131427374;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131427375;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131427426;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131427368;
    /**
     * The Theme_ fields form one contiguous block, offsets 119 to 138, which is 2131427447 to
     * 2131427466. Theme_AppCompat is the lowest of them, while Theme_AppCompat_Base_CompactMenu,
     * listed right after it, sits at offset 131.
     */
    public static final int Theme_AppCompat = 2131427447;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131427459;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131427460;
    public static final int Theme_AppCompat_CompactMenu = 2131427452;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131427453;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131427450;
    public static final int Theme_AppCompat_Light = 2131427448;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131427449;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131427451;
    public static final int Theme_Base = 2131427454;
    public static final int Theme_Base_AppCompat = 2131427456;
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131427461;
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131427465;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131427463;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131427464;
    public static final int Theme_Base_AppCompat_Light = 2131427457;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131427458;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131427462;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131427466;
    public static final int Theme_Base_Light = 2131427455;
    /**
     * Theme_Transparent falls outside the Theme_ block, at 2131427477 (offset 149). That places it
     * between ProgressBar_Small at 2131427476 and CommenEditText at 2131427478.
     */
    public static final int Theme_Transparent = 2131427477;
    /**
     * Widget_AppCompat_ActionBar holds the smallest value, 2131427328, which is the base of the
     * range. Subtracting it from any field gives that field's offset, from 0 to 158.
     */
    public static final int Widget_AppCompat_ActionBar = 2131427328;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131427330;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131427345;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131427351;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131427348;
    public static final int Widget_AppCompat_ActionButton = 2131427339;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131427341;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131427343;
    public static final int Widget_AppCompat_ActionMode = 2131427355;
    public static final int Widget_AppCompat_ActivityChooserView = 2131427384;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131427382;
    public static final int Widget_AppCompat_Base_ActionBar = 2131427386;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131427388;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131427397;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131427403;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131427400;
    public static final int Widget_AppCompat_Base_ActionButton = 2131427391;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131427393;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131427395;
    public static final int Widget_AppCompat_Base_ActionMode = 2131427406;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131427445;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131427443;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131427421;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131427429;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131427423;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131427428;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131427431;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131427418;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131427417;
    public static final int Widget_AppCompat_Base_Spinner = 2131427419;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131427364;
    /**
     * Light variants interleave with the plain ones by value. Widget_AppCompat_Light_ActionBar is
     * 2131427329, one above Widget_AppCompat_ActionBar, while the Solid form takes 2131427330 and
     * Light_ActionBar_Solid takes 2131427331.
     */
    public static final int Widget_AppCompat_Light_ActionBar = 2131427329;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131427331;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131427332;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131427346;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131427347;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131427352;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131427353;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131427349;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131427350;
    public static final int Widget_AppCompat_Light_ActionButton = 2131427340;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131427342;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131427344;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131427356;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131427385;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131427383;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131427387;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131427389;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131427390;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131427398;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131427399;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131427404;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131427405;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131427401;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131427402;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131427392;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131427394;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131427396;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131427407;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131427446;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131427444;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131427422;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131427430;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131427424;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131427432;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131427420;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131427365;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131427370;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131427367;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131427372;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131427363;
    public static final int Widget_AppCompat_ListPopupWindow = 2131427369;
    public static final int Widget_AppCompat_ListView_DropDown = 2131427366;
    public static final int Widget_AppCompat_ListView_Menu = 2131427373;
    public static final int Widget_AppCompat_PopupMenu = 2131427371;
    /**
     * Widget_AppCompat_ProgressBar at 2131427338 is one above its _Horizontal form at 2131427337,
     * even though the horizontal name is declared later.
     */
    public static final int Widget_AppCompat_ProgressBar = 2131427338;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131427337;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131427362;
    /**
     * The six btg_ fields are declared after every capitalized name because lower-case letters
     * have higher character codes. They take offsets 142 to 147, which is 2131427470 to
     * 2131427475, but not in declaration order: btg_global_text_content holds the lowest of them.
     */
    public static final int btg_global_text_btn_negative = 2131427471;
    public static final int btg_global_text_btn_positive = 2131427472;
    public static final int btg_global_text_content = 2131427470;
    public static final int btg_global_text_gray = 2131427473;
    public static final int btg_progress_dialog = 2131427475;
    public static final int btg_tag_priority_text_light_content = 2131427474;
    /**
     * popwindow_anim is the last field declared, but it holds offset 155 (2131427483). That value
     * lies inside the run of Dialog-named values from 2131427479 to 2131427484.
     */
    public static final int popwindow_anim = 2131427483;

    /**
     * The no-argument public constructor does nothing, and the class has no instance field.
     * Creating an instance therefore gains nothing over reading the constants through the class.
     */
    public R$style() {
    }
}
