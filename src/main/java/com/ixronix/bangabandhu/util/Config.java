/*
 * Fixed endpoints and an API key; several lists point at the same endpoint, so only the arguments
 * sent with a request, such as PhotoLoaderHelper's menu id, differ between them.
 */
package com.ixronix.bangabandhu.util;

public class Config {
    /**
     * Same endpoint as the vason and interview lists.
     */
    public static final String PHOTO_LIST_URL ="https://content.example/mobsvc/ContentFile.php";
    public static final String VASON_LIST_URL="https://content.example/mobsvc/ContentFile.php";
    public static final String INTERVIEW_LIST_URL="https://content.example/mobsvc/ContentFile.php";
    public static final String STORY_LIST_URL = "https://content.example/mobsvc/Content.php";
    public static final String LETTER_LIST_URL = "https://content.example/mobsvc/Content.php";
    public static final String MAIN_LIST_URL = "https://content.example/mobsvc/MainMenu.php";
    public static final String MUSEUM_LIST_URL = "https://content.example/mobsvc/SubMenu.php";

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
}
