/*
 * Holds the shared string keys, numeric codes, size limits and delays used across the app, grouped
 * into nested interfaces by purpose, plus one helper that formats byte counts. Many status codes
 * are strings rather than ints and are compared as-is, so their exact text, including case,
 * matters. Groups reuse the same numbers (101–104 appear as fab menu ids, VIEX modes and
 * permission codes), so a value only has meaning within its own group. Fields in the nested
 * interfaces are implicitly public, static and final.
 */
package com.calrilin.utils;

public class AppConstants {

    public static final String DEFAULT_LANGUAGE = "en";
    public static final String SPANISH_LANGUAGE = "es";
    public static final String USER_ROLE = "role";
    public static final String USER_CHANNEL = "channel";
    public static final String ISO_CODE = "isoCode";
    public static final String X_CSRF_TOKEN = "token";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_NAME = "devicename";
    public static final String DEVICE_VERSION = "deviceversion";
    public static final String USER_DATE_TIME = "userdt";
    public static final String USER_TIMEZONE = "usertz";
    public static final String SOURCE_TYPE = "source_type";
    public static final String SOURCE_SSC = "ssc";
    public static final String URL_PATH = "url_path";
    public static final String M_ID = "m_id";
    public static final String IS_FROM_NOTIFICATION_CLICK = "is_from_notification_click";
    public static final String EXTRA_CHANNELID = "extra_channelid";
    public static final String DEVICE_ID = "deviceid";
    public static final String APPLICATION_JSON = "application/json";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APP_VERSION = "appVersion";
    /**
     * Boolean-like flags are carried as the strings "1" and "0", not as booleans or ints.
     */
    public static final String IS_TRUE = "1";
    public static final String IS_FALSE = "0";
    /**
     * The welcome pair uses the opposite mapping to IS_TRUE/IS_FALSE: "0" means show and "1" means
     * do not show.
     */
    public static final String SHOULD_SHOW_WELCOME = "0";
    public static final String SHOULD_NOT_SHOW_WELCOME = "1";
    public static final String PDF_FILE_NAME = "pdffile.pdf";
    /**
     * Shares the "pdffile" base name with PDF_FILE_NAME and differs only in extension.
     */
    public static final String XLX_FILE_NAME = "pdffile.xlsx";
    public static final String HTML_DOWNLOAD_DIR = "html";
    public static final String KEY_SET_HOME_DEFAULT = "set_home_default";
    public static final String EXTRA_SHOW_METCOIN="extra_show_metcoin";
    public static final String EXTRA_OPEN_SHARE_EXP="extra_open_share_exp";
    public static final String OPEN_FOR = "open_for";

    /**
     * Requires at least one letter, one of the symbols $@#!%*?&, and one digit, and allows only
     * letters, digits and those symbols, six characters or more. For example, "abc12!" matches,
     * while "abc123" fails because it has no symbol.
     */
    public static final String CREDENTIAL_REGEX = "^(?=.*[A-Za-z])(?=.*[$@$#!%*?&])(?=.*[0-9])[A-Za-z\\d$@$#!%*?&\\d0-9]{6,}";
    public static final String KEY_VIEX_URL = "viex_url";
    public static final String KEY_VIEX_TOKEN = "viexToken";
    public static final String KEY_IS_JOURNEY_AVAILABLE = "is_journey_available";
    public static final String KEY_BROADCAST_SCORM_ACTIVIY_OPEN = "key_broadcast_scorm_activiy_open";
    public static final String KEY_M_TOKEN = "mToken";
    public static final String KEY_IS_FROM_JOURNEY = "is_from_journey";
    public static final String KEY_IS_FORCE_CLOSE = "is_force_close";
    public static final String SSC_TOKEN = "ssc_token";
    public static final float LINE_SPACING = 1.1f;

    public static final String IS_FROM_GALLERY="is_from_gallery";
    public static final String IS_AUDIO="is_audio";

    public static final String CALLER_TYPE="caller_type";
    public static final String INIT_INDEX="init_index";
    public static final String SUPPORT_EMAIL="admin.support@company.example";

    public static final String SEARCH_TYPE_COURSE = "course";
    public static final String SEARCH_TYPE_MEDIPEDIA = "medipedia";
    public static final String SEARCH_TYPE_RESOURCE = "video";


    /**
     * These limits count bytes in 1024-based units, e.g. 60 * 1024 * 1024 = 62,914,560. The
     * products are computed in int and fit below 2^31 before being widened to long.
     */
    public static final long MAX_FILE_SIZE_VIDEO = 60 * 1024 * 1024;    //60MB
    public static final long MAX_FILE_SIZE_AUDIO = 15 * 1024 * 1024;    //15MB
    public static final long MIN_FILE_COMPRESS_SIZE=20*1024*1024; //20Mb
    public static final int MAX_DURATION_OF_RECORD_VIDEO = 300; //5 Minute
    /**
     * Equals 1024 * 1024, whereas getSize divides by 1000.
     */
    public static final long ONE_MB_IN_BYTES = 1048576;
    public static final Long FABMENU_DELAY_TIME = 2000L; // in milli second
    /**
     * 104,857,600 bytes, larger than both upload maximums above.
     */
    public static final long MIN_FILE_SIZE_ALLOWED =  100 * 1024 * 1024; //100 MB

    // in milli second
    public static final long SCORM_PROGRESS_UPDATE_DELAY = 10000L;
    public static final long SCORM_SCREEN_TOP_BAR_HIDE_DELAY = 4000L;
    public static final long TOOLBAR_HIDE_DELAY = 3000L;

    /* Calendar upload*/
    public static final int CALENDAR_HELPER_PERMISSION_REQUEST_CODE = 401;


    public static final String INTENT_EXTRA_TITLE = "extra_title";
    public static final String INTENT_EXTRA_URL = "extra_url";

    public static final int NO_VIEX = 101;

    public static final int VIEX_WITH_DJ = 102;
    public static final int VIEX_WITHOUT_DJ = 103;

    public static final String INTENT_UPLOAD_VIDEO_FOR = "upload_video_for";

    /**
     * Not final, so any code can reassign it at runtime; it starts at zero milliseconds.
     */
    public static Long SPLASH_DELAY_TIME = 0L;

    /**
     * Server status codes are compared as strings, and "2" has no meaning here beyond its name
     * STATUS_TWO.
     */
    public interface ApiStatus {

        public static final String SUCCESS = "1";
        public static final String FAILED = "0";
        public static final String ACCESS_FORBIDDEN = "4";
        public static final String STATUS_TWO = "2";
    }

    public interface ReplaceFragmentIfNotAttached {
        public static final int REPLACE_FRAGMENT = 1;
    }


    /**
     * These ids use the same numbers as NO_VIEX, VIEX_WITH_DJ and VIEX_WITHOUT_DJ, so the two
     * kinds cannot be told apart by value alone.
     */
    public interface FabMenuConstants {
        public static final int NOTES_ID = 101;
        public static final int CONVERSATION_ID = 102;
        public static final int RATING_ID = 103;
        public static final int SHARE_EXPERTISE_ID = 104;
    }

    /**
     * REQUEST_PERMISSION_CAMERA shares 102 with REQUEST_ASCOMM_ACTIVITY_CODE; permission results
     * and activity results come back through different callbacks, which is what keeps them apart.
     */
    public interface PermissionRequestCode {
        int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 100;
        int REQUEST_APP_SETTINGS = 101;
        int REQUEST_PERMISSION_CAMERA = 102;
        int REQUEST_WEB_AUDIO_VIDEO_PERMISSION = 103;
    }

    public interface StartActivityForResultConstant {
        int REQUEST_ASCOMM_ACTIVITY_CODE = 102;
    }

    /**
     * Values differ in case ("Document", "Virtualtour", "SCORM", "VILT" versus lowercase others),
     * so exact string matching depends on case.
     */
    public interface FileType {
        String PDF = "pdf";
        String VIDEO = "video";
        String DOCUMENT = "Document";
        String LINK = "link";
        String MEDIPEDIA = "medipedia";
        String AUDIO = "audio";
        String VIRTUAL_TOUR = "Virtualtour";
        String ASCOMM = "SCORM";
        String HTML = "html";
        String VILT = "VILT";
    }

    /**
     * String codes "0" to "4"; SUCCESS and FAILED have the same text as the ApiStatus values.
     */
    public interface UploadFileStatus {

        public static final String SUCCESS = "1";
        public static final String FAILED = "0";
        public static final String PROGRESS = "2";
        public static final String QUEUE_FULL = "3";
        public static final String UNBOUND_SERVICE = "4";
    }

    public interface Upload {
        /**
         * PACKET_SENT (string "2") and STATUS_UPLOADING (int 2) carry the same number in different
         * types and are not interchangeable.
         */
        public static final String PACKET_SENT = "2";
        public static final int STATUS_UPLOADING = 2;
        /**
         * 512 * 1024 = 524,288 bytes.
         */
        public static final int BUFFER_SIZE = 512 * 1024;
    }

    public interface NotificationStatus {
        public static final String UNREAD = "unread";
        public static final String READ = "read";
    }


    /**
     * Two independent sets: the TYPE_* pair (0, 1) and the states IDLE to UNZIPPED (0–6) reuse 0
     * and 1, so a stored int must be read with the set it belongs to.
     */
    public interface DBConstants {
        public static final int TYPE_COURSE_LIST = 0;
        public static final int TYPE_SHARED_EXPERTISE = 1;
        public static final int IDLE = 0;
        public static final int DOWNLOADING = 1;
        public static final int PARTIAL_DOWNLOAD = 2;
        public static final int PENDING = 3;
        public static final int DOWNLOADED = 4;
        public static final int FAILED = 5;
        public static final int UNZIPPED = 6;
    }

    public interface Broadcasts {
        String ACTION_FOR_DOWNLOADING = "action_downloading";
        String ACTION_FOR_SE_DOWNLOAD = "action_se_downloading";
        String ACTION_FOR_RECEIVER_NAVIGATE_TO_LOGIN = "action_navigate_to_login";
        String ACTION_FOR_UPLOADING = "action_uploading";
        String ACTION_FOR_NATIVE_UPLOADING = "action_native_uploading";
        String INTENT_DATA = "data";
        String INTENT_MESSAGE = "message";
        String INTENT_PROGRESS = "progress";
    }

    /**
     * Inside AppConstants the simple name Bundle refers to this interface, not android.os.Bundle.
     */
    public interface Bundle {
        String OPEN_FOR_VIDEO_PLAYER = "open_for_video_player";
        String VIDEO = "video";
        String WHICH_API_CALL = "which_api_call";
        String NO_DATA_MSG = "no_data_msg";
        String LAST_SEARCH_TEXT = "last_search_text";
        String MENU_TYPE = "menu_type";
        String SUBMENUTYPE = "submenuType";
        String CATEGORY_ID = "category_id";
        String ORDER_BY_PRIORITY = "order_by_priority";
        String TOP_TITLE = "title";
        String OPEN_FOR_NOTIFICATION_CLICK = "open_for_notification_click";
        String SCORM_JSON = "scorm_json";
        String MPP_URL = "mpp_url";
        String ACL_SUB_MENU_NAME = "acl_sub_menu_name";
        String USERNAME = "username";
        String CLICKED_FROM = "clicked_from";
        String HAS_GROUP_ID = "has_group_id";
        String KEY_IS_FROM_OFFLINE_SCORM = "is_from_offline_scorm";
        String KEY_SHOULD_UPDATE_HISTORY = "key_should_update_history";
        String PROCESS_ID = "process_id";
        String ISO_CODE = "iso_code";
        String FILE_NAME = "filename";
        String TEMPLETE_CODE = "templete_code";
        String CURRENT_LOADING_PAGE = "current_loading_page";
        String CURRENT_AUDIO_ID = "current_audio_id";
        String IS_FROM_SEARCH = "is_from_search";
        String REPLACE_CODE = "replace_code";
        String SALES_TYPE = "sales_type";
        String PLAN = "plan";
        String SALES_ID = "sales_id";
        String VIDEO_ID = "videoId";
        String ACTIVITIES_ID = "activities_id";
        String SEARCH_TYPE = "search_type";
        String SHARE_EXP_PATH = "share_exp_path";
    }

    public interface DownloadStatus {
        /**
         * The string "5" is distinct from the int DBConstants.PARTIAL_DOWNLOAD (2); the two must
         * not be mixed.
         */
        public static final String PARTIAL_DOWNLOAD = "5";
    }

    public interface StyleFormat {
        String BOLD = "Bold";
        String ITALIC = "Italic";
        String UNDERLINE = "Underline";
    }

    // Notification type values (do not change)
    public interface NotificationType {
        String NOTIFICATION_TYPE_BUCKET = "bucket";
        String NOTIFICATION_TYPE_VIDEO = "Video";
        String NOTIFICATION_TYPE_AUDIO = "Audio";
        String NOTIFICATION_TYPE_PDF = "Pdf";
    }

    /**
     * String codes from 100 to 112 without 101, declared out of numeric order; each value is
     * unique within the group.
     */
    public interface TempleteType {
        String COURSE_LIST = "100";
        String WATCH_LATER = "106";
        String SHARE_EXPERTISE = "102";
        String RECENTLY_VIEWED = "105";
        String ABOUT_US = "108";
        String SALES = "103";
        String MY_DOWNLOADS = "104";
        String LOGOUT = "109";
        String MY_NOTIFICATIONS = "107";
        String CHANGE_CREDENTIAL = "110";
        String DIRECT_WV = "111";
        String MY_PERSONALISED_PLAN = "112";
    }

    /**
     * Mixes short uppercase codes with lowercase words; each value is matched as exact text.
     */
    public interface MenuType {
        String CUSTOMER_AND_MARKET_INSIGHTS = "CMI";
        String SSC = "sales_skill_coaching";
        String KNOW_YOUR_PRODUCT = "KAP";
        String GET_COURSE_BY_PROCESS_ID = "process_list_by_category";
        String MEDIPEDIA = "MEDIPEDIA";
        String MY_COMPLETED_COURSES = "MCC";
        String REAL_SALES_STORIES = "RSS";
        String TRENDING = "TRN";
        String RECOMMENDED_FOR_ME = "RFM";
        String WOULD_YOU_LIKE_TO = "would_like_to";
        String MY_ASSIGNED_COURSES = "FRC";
        String JFW = "JFW";
        String RECENTLY_VIEWED="view_history";
        String WATCH_LATER="WLC";
        String SHARE_EXPERTIES_LIST="EXV";
        String MONTHLY_PLAN="monthly_plan";
        String YEARLY_PLAN="yearly_plan";
        String TODAY_PLAN="todays_plan";
        String WEEKLY_PLAN="weekly_plan";

    }

    public interface SourceType {
        public static final String SSC = "ssc";
        public static final String COACHING = "coaching";
        public static final String ROLEPLAY="roleplay";


    }

    public interface ApiConstants {
        public static final String APP_ID = "dap";
        public static final String DEVICE_TYPE = "android";

    }

    public interface RecordVideoFor {
        public static final int SSC = 2;
        public static final int PYP=3;
        public static final int SYE = 1;
    }

    public interface StandardVideoSize {
        /**
         * 512 x 288 is a 16:9 frame, and BITRATE works out to 300,000.
         */
        int WIDTH = 512;
        int HEIGHT = 288;
        int BITRATE = 300 * 1000;
    }

    public interface JourneyCourseType {
        String SUM_TOTAL = "sumtotal";
        String PDF = "pdf";
        String MASHUP_VIDEOS = "mashup-videos";
    }

    public interface UploadQueueDataType {
        String SHARE_EXP = "share_exp";
        String OTHERS = "others";
    }

    public interface AudioFileEvents {
        String START = "start";
        String RESUME = "resume";
        String PAUSE = "pause";
        /**
         * STOP sends "end", not "stop".
         */
        String STOP = "end";
    }

    public interface VILTButtonConst {
        String ENROLL = "enroll";
        String REGISTERED = "registered";
        String REGISTRATION_CLOSED = "registration_closed";
        String JOIN = "join";
        String CANCELLED = "cancelled";
    }

    public interface VILTActions {
        String VILT_JOIN = "vilt_join";
        String VILT_REGISTER = "vilt_register";
    }

    public interface DeviceInfoConst {
        String MANUFACTURER = "manufacturer";
        String MODEL = "model";
        String BRAND = "brand";
        String VERSION_RELEASE = "version_release";
        String SDK_INT = "sdk_int";
        String CAMERA_AVAILABLE = "camera_available";
    }

    public interface ICSOpenFrom {
        String MPP_TODO = "todo_list";
        String MPP_TODAY = "mpp_today";
        String MPP_MONTH = "mpp_month";
        String MPP_WEEKLY = "mpp_weekly";
        String MPP_YEARLY = "mpp_yearly";

    }

    public interface SpeedTestConst {
        /**
         * SERVER ends with "/" and the relative paths below do not start with one, so plain
         * concatenation gives a single separator; UPLOAD_URL and PING_URL use the same path.
         */
        String SERVER = "https://speedtest.company.example/";
        String DOWNLOAD_URL = "backend/garbage.php";
        String UPLOAD_URL = "backend/empty.php";
        String PING_URL = "backend/empty.php";
        String IP_URL = "backend/getIP.php";
        String NAME = "Speedtest REEP Server (Azure North America)";

    }

    public interface PlayerNextPreviousClick {
        int CLICK_PREV = 0;
        int CLICK_NEXT = 1;
    }


    /**
     * Truncating decimal units: 1,500,000 gives "1 MB", 999,999 gives "999 KB" and 500 gives "500
     * B".
     */
    public static String getSize(long sizeInBytes) {
        String size;
        long KB = sizeInBytes / 1000;
        long MB = KB / 1000;
        // A negative input never reaches either threshold, so -5000 falls through to "-5000 B".
        if (MB >= 1) {
            size = "" + MB + " MB";
        } else if (KB >= 1) {
            size = "" + KB + " KB";
        } else {
            size = "" + sizeInBytes + " B";
        }
        return size;
    }


}
