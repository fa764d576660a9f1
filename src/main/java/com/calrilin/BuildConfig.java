package com.calrilin;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.engagedap";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sandbox";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.9";
    public static final String BASE_URL = "https://api-staging.example/";
    public static final String JOURNEY_HOME_URL = "https://courses-uat.example/courses/MVI/";
    public static final String JOURNEY_REWARD_URL = "https://courses-uat.example/courses/MVI/leaderboard.php";
}
