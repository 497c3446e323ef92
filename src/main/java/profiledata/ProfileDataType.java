package profiledata;

import drug.vokrug.activity.profile.UserDataProvider;

/**
 * Base of the profile data row providers: the row's text comes from getUserData.
 */
public abstract class ProfileDataType implements UserDataProvider {
}
