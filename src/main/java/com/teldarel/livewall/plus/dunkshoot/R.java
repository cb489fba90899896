package com.teldarel.livewall.plus.dunkshoot;

public final class R {
    public static final class anim {
        public static final int activity_close_enter=0x7f040000;
        public static final int activity_close_exit=0x7f040001;
        public static final int activity_open_enter=0x7f040002;
        public static final int activity_open_exit=0x7f040003;
    }
    public static final class attr {
        /**  com.google.ads.AdView */
        public static final int backgroundColor=0x7f010001;
        /** boolean value for whether to test mode with empty request.

          <p>This attribute can be any boolean value: "true" or "false". Default to false.</p>
          <p>This corresponds to the AdRequest.setTesting() method.</p>
         */
        public static final int testing=0x7f010000;
        public static final int textColor=0x7f010002;
        /** whether to announce a request as originating from a child-directed application according to the Children's Online Privacy Protection Act (COPPA).
Note that this just sends an extra parameter to the ad server to label the request as a child-directed application request.
It is not the app's responsibility to make sure that all ads it uses are COPPA compliant.

          <p>A boolean value: "true" or "false".
         */
        public static final int isGoneWithoutAd=0x7f010005;
        /** A String that contains a list of keywords, separated by commas (e.g. "laundry,shoes,red"). You can also set keywords programmatically via AdRequest.setKeywords().
          <p>This corresponds to the AdRequest.setKeywords() method.
         */
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
    }
    public static final class color {
        public static final int myblack=0x7f060001;
        public static final int mywhite=0x7f060000;
    }
    public static final class drawable {
        public static final int bg_icon=0x7f020000;
        public static final int bg_sc=0x7f020001;
        public static final int bg_top1=0x7f020002;
        public static final int button_appli=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon_appli=0x7f020005;
        public static final int icon_button=0x7f020006;
        public static final int icon_button2=0x7f020007;
        public static final int icon_button3=0x7f020008;
        public static final int icon_sc1=0x7f020009;
        public static final int icon_sc2=0x7f02000a;
        public static final int icon_sc3=0x7f02000b;
        public static final int icon_sc4=0x7f02000c;
        public static final int icon_sign=0x7f02000d;
        public static final int off=0x7f02000e;
        public static final int on=0x7f02000f;
        public static final int title_sc=0x7f020010;
    }
    public static final class id {
        public static final int TextView01=0x7f09000e;
        public static final int TextView01_2=0x7f09000f;
        public static final int adView=0x7f090017;
        public static final int ckBox=0x7f090012;
        public static final int copy=0x7f090006;
        public static final int copyapp=0x7f09000c;
        public static final int copyr=0x7f090018;
        public static final int etcetra=0x7f090005;
        public static final int gridview=0x7f090004;
        public static final int image_ic=0x7f090011;
        public static final int image_icon=0x7f090007;
        public static final int image_icon2=0x7f090009;
        public static final int image_sign=0x7f090010;
        public static final int imageic=0x7f090003;
        public static final int imageshort=0x7f090014;
        public static final int imagetitle=0x7f090015;
        public static final int listview01=0x7f09000d;
        public static final int mainLayout=0x7f090013;
        public static final int sc_list=0x7f09000b;
        public static final int sm_list=0x7f090016;
        public static final int text1=0x7f090000;
        public static final int text2=0x7f090001;
        public static final int text3=0x7f090002;
        public static final int text_title=0x7f090008;
        public static final int text_title2=0x7f09000a;
    }
    public static final class layout {
        public static final int dialogtext=0x7f030000;
        public static final int gridview=0x7f030001;
        public static final int list_it=0x7f030002;
        public static final int list_short=0x7f030003;
        public static final int main=0x7f030004;
        public static final int main2=0x7f030005;
        public static final int setting=0x7f030006;
        public static final int setting2=0x7f030007;
        public static final int short_main=0x7f030008;
    }
    public static final class string {
        public static final int ID=0x7f070016;
        public static final int about=0x7f07000c;
        public static final int app_name=0x7f070001;
        public static final int app_title=0x7f070003;
        public static final int appid=0x7f070015;
        public static final int ask=0x7f070011;
        public static final int ask_description=0x7f070012;
        public static final int changeapp=0x7f070005;
        public static final int changeshortcut=0x7f070006;
        public static final int close=0x7f07000f;
        public static final int data=0x7f070008;
        public static final int description=0x7f070002;
        public static final int grid=0x7f070007;
        public static final int hello=0x7f070000;
        public static final int language=0x7f070014;
        public static final int move_i=0x7f07000a;
        public static final int move_i_description=0x7f07000b;
        public static final int not_web=0x7f070010;
        public static final int other=0x7f07000d;
        public static final int other_description=0x7f07000e;
        public static final int set=0x7f070009;
        public static final int title_content=0x7f070004;
        public static final int url=0x7f070013;
    }
    public static final class style {
        public static final int Animation=0x7f080000;
        public static final int Animation_Activity=0x7f080001;
        public static final int MyTheme=0x7f080002;
    }
    /** Attributes that can be used with a com_google_ads_AdView.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #com_google_ads_AdView_backgroundColor com.google.ads:backgroundColor}</code></td><td> com.google.ads.AdView</td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_isGoneWithoutAd com.google.ads:isGoneWithoutAd}</code></td><td> whether to announce a request as originating from a child-directed application according to the Children's Online Privacy Protection Act (COPPA).
Note that this just sends an extra parameter to the ad server to label the request as a child-directed application request.
It is not the app's responsibility to make sure that all ads it uses are COPPA compliant.</td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_keywords com.google.ads:keywords}</code></td><td> A String that contains a list of keywords, separated by commas (e.g.</td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_refreshInterval com.google.ads:refreshInterval}</code></td><td></td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_testing com.google.ads:testing}</code></td><td> boolean value for whether to test mode with empty request.</td></tr>
       <tr><td><code>{@link #com_google_ads_AdView_textColor com.google.ads:textColor}</code></td><td></td></tr>
       </table>
       @see #com_google_ads_AdView_backgroundColor
       @see #com_google_ads_AdView_isGoneWithoutAd
       @see #com_google_ads_AdView_keywords
       @see #com_google_ads_AdView_refreshInterval
       @see #com_google_ads_AdView_testing
       @see #com_google_ads_AdView_textColor
     */
    public static final class styleable {
        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>",
          or "<code>#<i>aarrggbb</i></code>".
          @attr description
          com.google.ads.AdView
         */
        public static final int com_google_ads_AdView_backgroundColor = 1;

        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>A boolean value: "true" or "false".
          @attr description
          whether to announce a request as originating from a child-directed application according to the Children's Online Privacy Protection Act (COPPA).
Note that this just sends an extra parameter to the ad server to label the request as a child-directed application request.
It is not the app's responsibility to make sure that all ads it uses are COPPA compliant.
         */
        public static final int com_google_ads_AdView_isGoneWithoutAd = 5;

        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#keywords}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>This corresponds to the AdRequest.setKeywords() method.
          @attr description
          A String that contains a list of keywords, separated by commas (e.g. "laundry,shoes,red"). You can also set keywords programmatically via AdRequest.setKeywords().
         */
        public static final int com_google_ads_AdView_keywords = 3;

        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>This must be an integer "<code>30</code>" to "<code>150</code>" or "<code>0</code>" to disable refresh.

          <p>This attribute can be any of the following constant values.
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
          <tr><td><code>0</code></td><td>0</td><td></td></tr>
          </table>
          @attr description
         */
        public static final int com_google_ads_AdView_refreshInterval = 4;

        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#testing}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>This can be any boolean value: "true" or "false". Default to false.</p>
          <p>This corresponds to the AdRequest.setTesting() method.
          @attr description
          com.google.ads.AdView
         */
        public static final int com_google_ads_AdView_testing = 0;

        /**
          <p>This symbol is the offset where the {@link com.teldarel.livewall.plus.dunkshoot.R.attr#textColor}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
          "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>",
          or "<code>#<i>aarrggbb</i></code>".
          @attr description
         */
        public static final int com_google_ads_AdView_textColor = 2;

        /** Attributes that can be used with a com_google_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_google_ads_AdView_backgroundColor com.google.ads:backgroundColor}</code></td><td> com.google.ads.AdView</td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_isGoneWithoutAd com.google.ads:isGoneWithoutAd}</code></td><td> whether to announce a request as originating from a child-directed application according to the Children's Online Privacy Protection Act (COPPA).
Note that this just sends an extra parameter to the ad server to label the request as a child-directed application request.
It is not the app's responsibility to make sure that all ads it uses are COPPA compliant.</td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_keywords com.google.ads:keywords}</code></td><td> A String that contains a list of keywords, separated by commas (e.g.</td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_refreshInterval com.google.ads:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_testing com.google.ads:testing}</code></td><td> boolean value for whether to test mode with empty request.</td></tr>
           <tr><td><code>{@link #com_google_ads_AdView_textColor com.google.ads:textColor}</code></td><td></td></tr>
           </table>
           @see #com_google_ads_AdView_backgroundColor
           @see #com_google_ads_AdView_isGoneWithoutAd
           @see #com_google_ads_AdView_keywords
           @see #com_google_ads_AdView_refreshInterval
           @see #com_google_ads_AdView_testing
           @see #com_google_ads_AdView_textColor
         */
        public static final int[] com_google_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
    }
    public static final class xml {
        public static final int drop=0x7f050000;
    }
}
