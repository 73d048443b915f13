package com.lanlatia.ddgapk;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static boolean isSubmitting = false;
    public static boolean isEnabled = true;
    public static List<Integer> pendingIds = new ArrayList<>();
    public static int retryCount = 0;
    public static boolean isRefreshing = false;
    public static boolean hasLoadedData = false;
    public static boolean isLoggedIn = false;
    public static List<Integer> selectedIds = new ArrayList<>();
    public static boolean isPaused = false;
    public static boolean isCancelled = false;
    public static String lastMessage = "";
    public static boolean isVisible = true;
    public static boolean hasError = false;
    public static String lastToken = "";
    public static boolean isReady = false;
    public static boolean isBusy = false;
    public static String currentTitle = "";
}
