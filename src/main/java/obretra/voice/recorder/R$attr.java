package obretra.voice.recorder;

/**
 * Custom attribute IDs. Values must match the attributes compiled into the app's resources.
 */
public final class R$attr {
        public static final int BannerNetwork=0x7f010000;
        public static final int BannerNetworkID=0x7f010001;
        public static final int AdNetwork=0x7f010002;
        public static final int AdNetworkID=0x7f010003;
        public static final int NotificationAPIKey=0x7f010004;
        public static final int NotificationID=0x7f010005;
        public static final int ShowNotifications=0x7f010006;
    }
