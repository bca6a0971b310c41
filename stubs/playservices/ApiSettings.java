// Stand-in for Play services GoogleApi.Settings.
package playservices;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
