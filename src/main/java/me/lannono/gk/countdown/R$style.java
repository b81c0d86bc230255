package me.lannono.gk.countdown;

/**
 * Style ids use the same 0xPPTTEEEE layout as the string ids, with type byte 0x0b for styles.
 * Entry indexes run without gaps from 0x0000 on Theme_PageIndicatorDefaults to 0x0090 on
 * Dialog_Fullscreen, one per field, 145 in all. These values are compile-time constants that javac
 * copies into every caller, so callers must be rebuilt along with this class when styles change.
 */
public final class R$style {
    /**
     * Underscores in these field names stand for the dots in the resource names. For example,
     * Theme_AppCompat_Light is the id of the style Theme.AppCompat.Light.
     */
    public static final int AppBaseTheme=0x7f0b0088;
    public static final int AppTheme=0x7f0b0089;
    public static final int ButtonBar=0x7f0b008e;
    public static final int ButtonBarButton=0x7f0b008f;
    /**
     * Worked example: 0x7f0b0090 has entry index 0x90, which is 144, the highest in this class.
     */
    public static final int Dialog_Fullscreen=0x7f0b0090;
    public static final int FullscreenActionBarStyle=0x7f0b008d;
    public static final int FullscreenTheme=0x7f0b008a;
    public static final int FullscreenTheme2=0x7f0b008c;
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog=0x7f0b0068;
    public static final int TextAppearance_AppCompat_Base_SearchResult=0x7f0b0072;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle=0x7f0b0074;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title=0x7f0b0073;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large=0x7f0b006e;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small=0x7f0b006f;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult=0x7f0b0075;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle=0x7f0b0077;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title=0x7f0b0076;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large=0x7f0b0070;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small=0x7f0b0071;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=0x7f0b003a;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=0x7f0b0039;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x7f0b0035;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x7f0b0036;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=0x7f0b0038;
    public static final int TextAppearance_AppCompat_SearchResult_Title=0x7f0b0037;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=0x7f0b001f;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x7f0b000b;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x7f0b000d;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=0x7f0b000a;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x7f0b000c;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x7f0b0023;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=0x7f0b0025;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=0x7f0b0022;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=0x7f0b0024;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu=0x7f0b0059;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle=0x7f0b005b;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse=0x7f0b005d;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title=0x7f0b005a;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse=0x7f0b005c;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle=0x7f0b0056;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse=0x7f0b0058;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title=0x7f0b0055;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse=0x7f0b0057;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem=0x7f0b0066;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x7f0b0026;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x7f0b0033;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x7f0b0034;
    public static final int TextAppearance_TabPageIndicator=0x7f0b0003;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item=0x7f0b0067;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x7f0b002d;
    /**
     * A Theme_ id passed to Activity.setTheme only affects views inflated after the call. It has
     * to come before setContentView.
     */
    public static final int Theme_AppCompat=0x7f0b007c;
    public static final int Theme_AppCompat_Base_CompactMenu=0x7f0b0086;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog=0x7f0b0087;
    public static final int Theme_AppCompat_CompactMenu=0x7f0b007f;
    public static final int Theme_AppCompat_CompactMenu_Dialog=0x7f0b0080;
    public static final int Theme_AppCompat_Light=0x7f0b007d;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x7f0b007e;
    public static final int Theme_Base=0x7f0b0081;
    public static final int Theme_Base_AppCompat=0x7f0b0083;
    public static final int Theme_Base_AppCompat_Light=0x7f0b0084;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar=0x7f0b0085;
    public static final int Theme_Base_Light=0x7f0b0082;
    /**
     * This style holds entry 0x0000 although it sorts near the end by name. Ids say nothing about
     * name order, and code should not compare them to rank styles.
     */
    public static final int Theme_PageIndicatorDefaults=0x7f0b0000;
    public static final int Widget=0x7f0b0001;
    public static final int Widget_AppCompat_ActionBar=0x7f0b0005;
    public static final int Widget_AppCompat_ActionBar_Solid=0x7f0b0007;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x7f0b0016;
    public static final int Widget_AppCompat_ActionBar_TabText=0x7f0b001c;
    public static final int Widget_AppCompat_ActionBar_TabView=0x7f0b0019;
    public static final int Widget_AppCompat_ActionButton=0x7f0b0010;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x7f0b0012;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x7f0b0014;
    public static final int Widget_AppCompat_ActionMode=0x7f0b0020;
    public static final int Widget_AppCompat_ActivityChooserView=0x7f0b003d;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x7f0b003b;
    public static final int Widget_AppCompat_Base_ActionBar=0x7f0b003f;
    public static final int Widget_AppCompat_Base_ActionBar_Solid=0x7f0b0041;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar=0x7f0b004a;
    public static final int Widget_AppCompat_Base_ActionBar_TabText=0x7f0b0050;
    public static final int Widget_AppCompat_Base_ActionBar_TabView=0x7f0b004d;
    public static final int Widget_AppCompat_Base_ActionButton=0x7f0b0044;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode=0x7f0b0046;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow=0x7f0b0048;
    public static final int Widget_AppCompat_Base_ActionMode=0x7f0b0053;
    public static final int Widget_AppCompat_Base_ActivityChooserView=0x7f0b007a;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView=0x7f0b0078;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner=0x7f0b0062;
    public static final int Widget_AppCompat_Base_ListPopupWindow=0x7f0b006a;
    public static final int Widget_AppCompat_Base_ListView_DropDown=0x7f0b0064;
    public static final int Widget_AppCompat_Base_ListView_Menu=0x7f0b0069;
    public static final int Widget_AppCompat_Base_PopupMenu=0x7f0b006c;
    public static final int Widget_AppCompat_Base_ProgressBar=0x7f0b005f;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal=0x7f0b005e;
    public static final int Widget_AppCompat_Base_Spinner=0x7f0b0060;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x7f0b0029;
    public static final int Widget_AppCompat_Light_ActionBar=0x7f0b0006;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x7f0b0008;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x7f0b0009;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x7f0b0017;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x7f0b0018;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x7f0b001d;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x7f0b001e;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x7f0b001a;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x7f0b001b;
    public static final int Widget_AppCompat_Light_ActionButton=0x7f0b0011;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x7f0b0013;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x7f0b0015;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x7f0b0021;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x7f0b003e;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x7f0b003c;
    public static final int Widget_AppCompat_Light_Base_ActionBar=0x7f0b0040;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid=0x7f0b0042;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse=0x7f0b0043;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar=0x7f0b004b;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse=0x7f0b004c;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText=0x7f0b0051;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse=0x7f0b0052;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView=0x7f0b004e;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse=0x7f0b004f;
    public static final int Widget_AppCompat_Light_Base_ActionButton=0x7f0b0045;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode=0x7f0b0047;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow=0x7f0b0049;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse=0x7f0b0054;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView=0x7f0b007b;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView=0x7f0b0079;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner=0x7f0b0063;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow=0x7f0b006b;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown=0x7f0b0065;
    public static final int Widget_AppCompat_Light_Base_PopupMenu=0x7f0b006d;
    public static final int Widget_AppCompat_Light_Base_Spinner=0x7f0b0061;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x7f0b002a;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x7f0b002f;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x7f0b002c;
    public static final int Widget_AppCompat_Light_PopupMenu=0x7f0b0031;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x7f0b0028;
    public static final int Widget_AppCompat_ListPopupWindow=0x7f0b002e;
    public static final int Widget_AppCompat_ListView_DropDown=0x7f0b002b;
    public static final int Widget_AppCompat_ListView_Menu=0x7f0b0032;
    public static final int Widget_AppCompat_PopupMenu=0x7f0b0030;
    public static final int Widget_AppCompat_ProgressBar=0x7f0b000f;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x7f0b000e;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x7f0b0027;
    public static final int Widget_IconPageIndicator=0x7f0b0004;
    public static final int Widget_TabPageIndicator=0x7f0b0002;
    /**
     * This name starts with a lower-case letter and still sorts last. Field order is by character
     * code, where every lower-case letter follows all upper-case ones. The abc_ entries after the
     * UM entries in R$string follow the same rule.
     */
    public static final int animateFullscreenTheme=0x7f0b008b;
}
