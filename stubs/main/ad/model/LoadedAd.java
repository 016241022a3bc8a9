package ad.model;

/** Stand-in for the ad library's cached-ad record (a type only). */
public class LoadedAd {
}
