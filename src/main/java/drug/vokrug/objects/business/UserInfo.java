/*
 * Holds one user's profile as a mutable record: identity, contact and company details,
 * questionnaire answers, photos, social links, option bits, subscription counters and online
 * state. Many setters store a value and then push this same object through a BehaviorSubject made
 * in the constructor, so observers re-read the whole record rather than get a diff. Other setters,
 * such as the questionnaire values, counts and flags, store without emitting. Reads and writes of
 * nick and online-since go through the read/write lock passed to the constructor, which
 * deserialize takes from the repository's data-change lock. deserialize and serialize exchange
 * only id, name, sex, nick, age and photo id as JSON, and equality and hashing rest on the id
 * alone.
 */
package drug.vokrug.objects.business;

import android.text.format.DateUtils;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.UserInfoResources;
import drug.vokrug.account.domain.Field;
import drug.vokrug.account.domain.ProfileField;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.media.IMediaCollectionProvider;
import drug.vokrug.objects.business.SocialNetwork.Link;
import drug.vokrug.objects.system.StatusChangedEvent;
import drug.vokrug.profile.InterestTag;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IOnlineStatusUseCases;
import drug.vokrug.user.UserRole;
import drug.vokrug.user.UserStreamingGoal;
import drug.vokrug.user.UserVipLevel;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.Identifiable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo implements Identifiable, IMediaCollectionProvider {
    /**
     * Sex codes compared against the sex field; isMale checks only MALE, so any other value, null
     * included, reads as not male.
     */
    public static final String ANY_SEX = "a";
    public static final String MALE = "m";
    public static final String FEMALE = "f";

    /**
     * Photo id meaning no avatar: setPhotoId stores it for a null id, and hasAvatar compares
     * against it.
     */
    public static final long EMPTY_AVATAR = 0;

    /**
     * Single-bit flags combined in optionsBitmask. Each is a distinct power of two, so they can be
     * OR-ed together; for example, 1 | 4 = 5 has both the news push and the post-comment push bits
     * set.
     */
    public static final int OPTION_GET_PUSH_USER_NEWS = 1;
    public static final int OPTION_GET_PUSH_USER_POSTS = 2;
    public static final int OPTION_GET_PUSH_USER_POSTS_COMMENTS = 4;
    public static final int OPTION_GET_USER_POSTS_COMMENTS = 8;
    public static final int OPTION_GET_PUSH_USER_STREAMS = 16;
    public static final int OPTION_RECEIVE_USER_NEWS = 32;

    /**
     * The constructor rejects null, but setId can replace the id later. equals and hashCode read
     * it, so changing it while the user sits in a hashed collection moves it to another bucket.
     */
    private Long id;

    private String phone = "";
    private String nick = "";
    private UserRole role = UserRole.USUAL;
    private String name = "";
    private String surname = "";
    private String sex;
    private String companyTitle = "";
    private String companyDescription = "";
    private String workingHours = "";
    private String website = "";
    private String cell;
    private Calendar birthday = null;
    /**
     * Cached result of calcDaysToBirthday. It is null until first asked for, and stale once
     * today's day number differs from daysToBirthdayCalculationDay.
     */
    private Integer daysToBirthday;
    /* Day number, when days to birthday were determined */
    private Long daysToBirthdayCalculationDay;
    private final boolean birthdayNotified = false;
    private String city = "";
    private String address = "";
    private String status = "";
    private int age;
    private int maritalStatus = 0;
    private String regionId = "";
    /**
     * Volatile, so a photo id written on one thread is seen by readers on other threads without
     * the lock.
     */
    private volatile long photoId;
    /**
     * Extra photo ids shown after the avatar by getMedia. setPhotos stores the caller's own list
     * in place of this copy-on-write one.
     */
    private List<Long> photos = new CopyOnWriteArrayList<>();
    private String about = "";
    /**
     * Both halves of the lock given to the constructor. Only the nick and onlineSince accessors
     * take them; every other field is read and written without locking.
     */
    private final Lock writeLock;
    private final Lock readLock;
    private volatile boolean deleted = false;
    private long badgeId = 0L;
    /**
     * Holds the OPTION_* bits. It is boxed, so each compound assignment in enableOption and
     * disableOption unboxes the value and boxes it again.
     */
    private Long optionsBitmask = 0L;

    /**
     * addSocialNetworkLink and updateSocialNetworkLink rewrite the id of an existing link for the
     * same network, and append a new link only when none matches.
     */
    private List<SocialNetwork.Link> socialNetworkLinks = new ArrayList<>();

    private Long streamId = 0L;

    /**
     * Whether this user is followed. subscribeStateInitialized becomes true on the first
     * setSubscribeState, so callers can tell a received false from the default.
     */
    private Boolean subscribeState = Boolean.FALSE;
    private Boolean subscribeStateInitialized = Boolean.FALSE;
    private Long subscribersCount = 0L;

    private Long diamondsRate = 0L;

    // Questionnaire fields
    private int alcohol = 0;
    private int smoking = 0;
    private int height = 0;
    private int religion = 0;
    private int education = 0;
    private int covidStatus = 0;
    /**
     * Written through the EMAIL case of setValueToQuestionnaireField, but
     * getValueOfQuestionnaireField returns only ints and gives 0 for EMAIL.
     */
    private String email = "";
    private int children = 0;

    /**
     * getSubscribeState yields only SUBSCRIBED or UNSUBSCRIBED; nothing in this class produces
     * FRIEND.
     */
    public enum SubscriptionType {
        FRIEND, SUBSCRIBED, UNSUBSCRIBED;
    }

    private Long friendsCount = 0L;
    private Long followsCount = 0L;
    private Boolean isFriend = false;

    private Boolean hasCasinoAccount = false;
    private Boolean bookmarked = false;

    private UserStreamingGoal streamingGoal = UserStreamingGoal.getDefault();
    /**
     * NONE means not vip. getVip and setVip map the level to and from a 0/1 flag.
     */
    private UserVipLevel vipLevel = UserVipLevel.NONE;

    private String adText = "";
    private String adPhone = "";
    private Long adTtl = 0L;

    /**
     * Ids of the profile fields the server sent. While the list is empty,
     * isFullInformationAvailable is false and hasField is false for every field. setFieldIds
     * stores the caller's list itself.
     */
    private List<Long> fieldIds = new ArrayList<>();
    private final List<ProfileField> unknownFields = new CopyOnWriteArrayList<>(); // Used for field with ids != ids of current Field enum
    private List<InterestTag> interestTags = new ArrayList<>();

    // Online state
    private boolean online = false;
    private StatusChangedEvent lastStatusEvent;
    private int meetingsCounter = 0;
    private int voteFor = 0;
    private int voteAgainst = 0;
    /**
     * Time of last sight, on the server clock. Null means unknown and gives the no-time offline
     * text. setOnline(false) fills it in from the server clock.
     */
    private Long serverLastTimeOnline = null;
    private Long serverRegistrationTime = null;
    private String interests = "";
    /**
     * Stays -1 until setOnlineSince is called, and is guarded by the shared lock.
     */
    private long onlineSince = -1;
    private final io.reactivex.subjects.BehaviorSubject<UserInfo> rxChanges;

    /**
     * The subject is created first and seeded with this, so a subscriber gets the user at once. A
     * null id throws NullPointerException before the lock is touched. Only the two lock halves are
     * kept, not the lock object.
     */
    public UserInfo(Long id, ReadWriteLock lock) {
        // Seed the changes stream with this user as its current value
        io.reactivex.subjects.BehaviorSubject<UserInfo> changes = io.reactivex.subjects.BehaviorSubject.createDefault(this);
        rxChanges = changes;
        Objects.requireNonNull(id);
        this.id = id;
        writeLock = lock.writeLock();
        readLock = lock.readLock();
    }

    /**
     * Records today's day number next to the count, so that isDaysToBirthdayValid can later tell
     * the cache is stale. Both values come from the date-time use cases at call time.
     */
    private void calcDaysToBirthday() {
        daysToBirthdayCalculationDay = Components.getIDateTimeUseCases().getDayNumber();
        daysToBirthday = Components.getIDateTimeUseCases().getDaysCountBeforeDate(birthday);
    }

    /**
     * Name, sex, nick, age and id are required keys, so a missing one throws JSONException before
     * any user is built or stored. photoId is optional, and optLong gives 0 for it, which equals
     * EMPTY_AVATAR. A new instance is built on every call, its emitting setters fire on its fresh
     * subject, and only then is it handed to store.
     */
    public static UserInfo deserialize(JSONObject obj, UsersRepository repository) throws JSONException {
        final String name = obj.getString("name");
        final String sex = obj.getString("sex");
        final String nick = obj.getString("nick");
        final int age = obj.getInt("age");
        final long id = obj.getLong("id");
        final long photoId = obj.optLong("photoId");

        UserInfo info = new UserInfo(id, repository.getDataChangeLock());
        info.setName(name);
        info.setSex(sex);
        info.setPhotoId(photoId);
        info.setNick(nick);
        info.setAge(age);
        repository.store(info);
        return info;
    }

    /**
     * A malformed element propagates JSONException and ends the loop; the elements before it have
     * already been stored in the repository.
     */
    public static List<UserInfo> deserializeList(JSONArray response, UsersRepository repository) throws JSONException {
        ArrayList<UserInfo> result = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            UserInfo info = deserialize(response.getJSONObject(i), repository);
            result.add(info);
        }
        return result;
    }

    /**
     * Builds the last-seen text from a local timestamp. On the same calendar day, the date is
     * empty and only the time shows. If adding 24 hours lands on today, the date reads as
     * yesterday. Otherwise, an older or other-year date gets day-month plus year, and a same-year
     * date gets day-month alone. For example, with today 10 March and last seen 2 March of the
     * same year, the date is the day and month only.
     */
    private String getOfflineText(long lastTimeOnline) {
        String time = StringUtils.getTime(lastTimeOnline, false);
        String date;
        if (DateUtils.isToday(lastTimeOnline)) {
            date = "";
        } else {
            // Shifting the time forward one day and asking isToday detects yesterday without any
            // calendar field arithmetic.
            long yesterday = lastTimeOnline + 24 * 60 * 60 * 1000L;
            if (DateUtils.isToday(yesterday)) {
                date = L10n.localize("yesterday");
            } else {
                // 183 days in milliseconds. 183*24*60*60 = 15,811,200 still fits in an int, and
                // the final 1000L makes the product a long, about 1.58e10.
                long halfYearAgo = System.currentTimeMillis() - 183 * 24 * 60 * 60 * 1000L;
                final Calendar yearsCalendar = Calendar.getInstance();
                final int currentYear = yearsCalendar.get(Calendar.YEAR);
                yearsCalendar.setTimeInMillis(lastTimeOnline);
                final int userYear = yearsCalendar.get(Calendar.YEAR);
                final String userDate = StringUtils.getDayAndMonth(lastTimeOnline, false, false);
                // Older than half a year: returns the date-with-year pattern at once, without the
                // time wrapper the other branches get.
                if (halfYearAgo > lastTimeOnline) {
                    return L10n.localize("profile_offline_date_pattern", userDate, Integer.toString(userYear));
                } else if (currentYear == userYear) {
                    date = userDate;
                } else {
                    date = L10n.localize("profile_offline_date_pattern", userDate, Integer.toString(userYear));
                }
            }
        }
        return L10n.localize("profile_offline_time_pattern", date, time);
    }

    /**
     * Unboxes daysToBirthdayCalculationDay, so it must run only after calcDaysToBirthday.
     * getDaysToBirthday makes sure of this by checking daysToBirthday for null first, since both
     * are set together.
     */
    private boolean isDaysToBirthdayValid() {
        return daysToBirthdayCalculationDay.longValue() == Components.getIDateTimeUseCases().getDayNumber();
    }

    /**
     * Builds the new link up front, then scans a snapshot list. The snapshot holds the same link
     * objects as the field, so setting link.id there changes the stored links. Every link with a
     * matching app id gets the new id, and the new link is appended only when none matched.
     */
    public void addSocialNetworkLink(String appId, String id) {
        Link newLink = Link.init(appId, id);
        ArrayList<Link> copy = Lists.newArrayList(this.socialNetworkLinks);
        boolean added = false;
        for (Link link : copy) {
            if (link.socialNetwork.getAppId().equals(appId)) {
                link.id = id;
                added = true;
            }
        }
        if (!added) {
            socialNetworkLinks.add(newLink);
        }
    }

    /**
     * Appends without checking for duplicates; the copy-on-write list lets readers iterate while
     * fields are being added.
     */
    public void addUnknownField(ProfileField field) {
        this.unknownFields.add(field);
    }

    public void clearUnknownFields() {
        this.unknownFields.clear();
    }

    /**
     * Clears the bit with XOR, and only when it is set. For example, mask 5 and option 4 gives 5 ^
     * 4 = 1; calling it again with option 4 leaves 1 unchanged.
     */
    public void disableOption(long option) {
        if (isOptionEnabled(option)) {
            optionsBitmask ^= option;
        }
    }

    /**
     * OR is idempotent, so enabling a bit that is already set leaves the mask as it was. Neither
     * option method fires a change event.
     */
    public void enableOption(long option) {
        optionsBitmask |= option;
    }

    /**
     * Two users are equal when their ids are equal, whatever their other fields hold. This matches
     * hashCode, which uses the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (!(o instanceof UserInfo)) return false;

        UserInfo userInfo = (UserInfo) o;

        return id.equals(userInfo.id);
    }

    public String getAbout() {
        return about;
    }

    public String getAdPhone() {
        return adPhone;
    }

    public String getAdText() {
        return adText;
    }

    public Long getAdTtl() {
        return adTtl;
    }

    public String getAddress() {
        return address;
    }

    /**
     * With applyFilter, an age outside the configured bottom and top bounds reads as 0, and the
     * bounds themselves count as inside. For example, with bounds 18 and 80, age 17 gives 0 and
     * age 18 gives 18.
     */
    public int getAge(boolean applyFilter) {
        int result = age;
        if (applyFilter) {
            if (age < Config.BOTTOM_AGE_RESTRICTION.getInt() || age > Config.TOP_AGE_RESTRICTION.getInt()) {
                result = 0;
            }
        }
        return result;
    }

    public int getAlcohol() {
        return alcohol;
    }

    public long getBadgeId() {
        return badgeId;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public String getCell() {
        return cell;
    }

    /**
     * Hands out the subject itself, so a subscriber gets this object at once and again on every
     * emitting setter.
     */
    public io.reactivex.subjects.BehaviorSubject<UserInfo> getChanges() {
        return rxChanges;
    }

    public int getChildren() {
        return children;
    }

    public String getCity() {
        return city;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyTitle() {
        return companyTitle;
    }

    public int getCovidStatus() {
        return covidStatus;
    }

    /**
     * Returns null when there is no birthday. Otherwise it recomputes when no count exists yet or
     * when the count was made on an earlier day number, so a value cached yesterday is refreshed
     * the first time it is read today.
     */
    public Integer getDaysToBirthday() {
        if (this.birthday == null) {
            return null;
        }
        if (this.daysToBirthday == null || !isDaysToBirthdayValid()) {
            calcDaysToBirthday();
        }

        return daysToBirthday;
    }

    public Long getDiamondsRate() {
        return diamondsRate;
    }

    public int getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public List<Long> getFields() {
        return fieldIds;
    }

    public Long getFollowsCount() {
        return followsCount;
    }

    public Long getFriendsCount() {
        return friendsCount;
    }

    public Boolean getHasCasinoAccount() {
        return hasCasinoAccount;
    }

    public int getHeight() {
        return height;
    }

    @NotNull
    @Override
    public Long getId() {
        return id;
    }

    public List<InterestTag> getInterestTags() {
        return interestTags;
    }

    public String getInterests() {
        return interests;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public StatusChangedEvent getLastStatusEvent() {
        return this.lastStatusEvent;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    /**
     * The avatar always comes first, even when photoId is EMPTY_AVATAR, followed by each extra
     * photo in list order. Both use the big avatar image reference.
     */
    @Override
    public List<Media> getMedia() {
        ArrayList<Media> result = new ArrayList<>();
        result.add(new Media(Media.Type.PHOTO, ImageType.AVATAR.getBigSizeRef(getPhotoId()), null, false, false));
        for (Long photoId : photos) {
            final Media photo = new Media(Media.Type.PHOTO, ImageType.AVATAR.getBigSizeRef(photoId), null, false, false);
            result.add(photo);
        }
        return result;
    }

    public int getMeetingsCounter() {
        return meetingsCounter;
    }

    public String getName() {
        return name;
    }

    /**
     * Takes the read lock, so a read never overlaps setNick's write under the same lock.
     */
    public String getNick() {
        readLock.lock();
        try {
            return nick;
        } finally {
            readLock.unlock();
        }
    }

    public long getOnlineSince() {
        readLock.lock();
        try {
            return onlineSince;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Any role other than USUAL shows as online whatever the flag says. For an offline usual user,
     * a missing time gives the no-time text. Otherwise the server time is turned into local time
     * and formatted by getOfflineText. Profiles that have the company-title field get the generic
     * no-time text followed by that time; other profiles get a sex-specific offline phrase chosen
     * by isMale.
     */
    public CharSequence getOnlineStatusString() {
        String status;
        if (!online && (role == UserRole.USUAL)) {
            Long serverLastTimeOnline = getServerLastTimeOnline();
            if (serverLastTimeOnline == null) {
                status = L10n.localize("profile_offline_no_time");
            } else {
                long lastTimeOnline = Components.getIDateTimeUseCases().getLocalTime(serverLastTimeOnline);
                final String offlineText = getOfflineText(lastTimeOnline);
                if (hasField(Field.COMPANY_TITLE)) {
                    status = L10n.localize("profile_offline_no_time") + " " + offlineText;
                } else {
                    status = L10n.localizeSex("profile_offline", isMale(), offlineText);
                }
            }
        } else {
            status = L10n.localize("profile_online");
        }
        return status;
    }

    /**
     * Returns the masked bits rather than a boolean. For example, mask 6 with option 4 gives 4,
     * and with option 1 gives 0.
     */
    public long getOptionValue(long option) {
        return optionsBitmask & option;
    }

    public long getOptionsBitmask() {
        return optionsBitmask;
    }

    public String getPhone() {
        return phone;
    }

    public long getPhotoId() {
        return photoId;
    }

    public List<Long> getPhotos() {
        return photos;
    }

    @Deprecated
    public Set<PresentInfo> getPresents() {
        return new HashSet<>();
    }

    public String getRealMartialStatus() {
        return UserInfoResources.getMaritalStatus(maritalStatus, this.isMale());
    }

    public String getRealSex() {
        return UserInfoResources.getGender(getSex());
    }

    /**
     * Maps a null region id, which setRegionId accepts, to an empty string, so getRegionName never
     * passes null on.
     */
    public String getRegionId() {
        return regionId != null ? regionId : "";
    }

    public String getRegionName(boolean withTown) {
        return Components.getRegionsComponent().getRegionName(getRegionId(), withTown);
    }

    public int getReligion() {
        return religion;
    }

    public UserRole getRole() {
        return role;
    }

    public Long getServerLastTimeOnline() {
        return serverLastTimeOnline;
    }

    public Long getServerRegistrationTime() {
        return serverRegistrationTime;
    }

    public String getSex() {
        return sex;
    }

    public String getSexAgePair() {
        return StringUtils.getSexAgePair(this);
    }

    public int getSmoking() {
        return smoking;
    }

    /**
     * Scans a copy, so the field being swapped by updateSocialNetworkLink does not disturb the
     * loop. It skips null entries, matches the network by identity, and returns the first hit or
     * null.
     */
    public Link getSocialNetworkLink(SocialNetwork socialNetwork) {
        List<Link> socialNetworkLinks = new ArrayList<>(this.socialNetworkLinks);
        for (Link link : socialNetworkLinks) {
            if (link != null && link.socialNetwork == socialNetwork)
                return link;
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public String getStrId() {
        return String.valueOf(getId());
    }

    public Long getStreamId() {
        return streamId;
    }

    public UserStreamingGoal getStreamingGoal() {
        return streamingGoal;
    }

    /**
     * Unboxes the Boolean field and maps true and false onto the two subscription values.
     */
    public SubscriptionType getSubscribeState() {
        return subscribeState ? SubscriptionType.SUBSCRIBED : SubscriptionType.UNSUBSCRIBED;
    }

    public Boolean getSubscribeStateInitialized() {
        return subscribeStateInitialized;
    }

    public long getSubscribersCount() {
        return subscribersCount;
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    public String getSurname() {
        return surname;
    }

    @Override
    public String getTitle() {
        // The nick is built with smiley rendering, while the space and the sex-age pair are built
        // plain. The result is flattened into a String with toString.
        String[] parts = {getNick(), " ", StringUtils.getSexAgePair(this)};
        IRichTextInteractor.BuildType[] types = {
                IRichTextInteractor.BuildType.SMILES,
                IRichTextInteractor.BuildType.NOTHING,
                IRichTextInteractor.BuildType.NOTHING};
        return MessageBuilder.build(parts, types).toString();
    }

    @Deprecated
    public Long getTotalPresentsCount() {
        return 0L;
    }

    /**
     * Users keep no presents any more (getPresents answers an empty set, the gifts use cases hold
     * them), so a present the older UserPresentsCommand reads is not kept here.
     */
    @Deprecated
    public void addPresent(PresentInfo present) {
    }

    /**
     * Likewise not kept: getTotalPresentsCount stays 0.
     */
    @Deprecated
    public void setTotalPresentsCount(Long totalPresentsCount) {
    }

    @Override
    public ProviderType getType() {
        return ProviderType.USER;
    }

    public List<ProfileField> getUnknownFields() {
        return unknownFields;
    }

    @Override
    public Long getUserId() {
        return getId();
    }

    /**
     * Any field without a case, EMAIL included, reads as 0.
     */
    public int getValueOfQuestionnaireField(Field field) {
        switch (field) {
            case MARITAL_STATE:
                return maritalStatus;
            case ALCOHOL:
                return alcohol;
            case SMOKING:
                return smoking;
            case HEIGHT:
                return height;
            case EDUCATION:
                return education;
            case RELIGION:
                return religion;
            case CHILDREN:
                return children;
            case COVID_19_STATUS:
                return covidStatus;
            default:
                return 0;
        }
    }

    public UserVipLevel getVipLevel() {
        return vipLevel;
    }

    public int getVoteAgainst() {
        return voteAgainst;
    }

    public int getVoteFor() {
        return voteFor;
    }

    public String getWebsite() {
        return website;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public boolean hasAvatar() {
        return getPhotoId() != UserInfo.EMPTY_AVATAR;
    }

    public boolean hasBadge() {
        return badgeId != 0;
    }

    /**
     * Gives false for every field until setFieldIds supplies ids.
     */
    public Boolean hasField(Field field) {
        return fieldIds.contains(field.getId());
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * True only when the count, refreshed if it is stale, is exactly 0; no birthday gives false.
     */
    public boolean isBirthdayToday() {
        Integer daysCount = getDaysToBirthday();
        return daysCount != null && daysCount == 0;
    }

    public Boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Treats any received field id as a sign that the full profile has been loaded.
     */
    public boolean isFullInformationAvailable() {
        return fieldIds.size() > 0;
    }

    public boolean isMale() {
        return MALE.equals(sex);
    }

    public boolean isOnline() {
        if (role != UserRole.USUAL) {
            return true;
        }
        return online;
    }

    public boolean isOptionEnabled(long option) {
        return getOptionValue(option) != 0;
    }

    public boolean isVip() {
        return vipLevel != UserVipLevel.NONE;
    }

    /**
     * The vip level in its older flag form: 1 for any vip level, 0 for none.
     */
    public long getVip() {
        return isVip() ? 1 : 0;
    }

    /**
     * Sets the vip level from its older flag form: 0 clears it, 1 gives the first level.
     */
    public void setVip(long vip) {
        setVipLevel(UserVipLevel.parseFromCode(vip));
    }

    /**
     * Writes the keys deserialize requires, plus photoId. Age goes out unfiltered, so a round trip
     * keeps it. The nick is read under the lock through getNick.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("id", getId());
        object.put("name", getName());
        object.put("sex", getSex());
        object.put("nick", getNick());
        object.put("age", getAge(false));
        object.put("photoId", getPhotoId());
        return object;
    }

    /**
     * Like most setters here, it stores the value and then emits this user through the changes
     * subject, even when the value is unchanged.
     */
    public void setAbout(String about) {
        this.about = about;
        rxChanges.onNext(this);
    }

    public void setAdPhone(String adPhone) {
        this.adPhone = adPhone;
        rxChanges.onNext(this);
    }

    public void setAdText(String adText) {
        this.adText = adText;
        rxChanges.onNext(this);
    }

    public void setAdTtl(Long adTtl) {
        this.adTtl = adTtl;
        rxChanges.onNext(this);
    }

    public void setAddress(String address) {
        this.address = address;
        rxChanges.onNext(this);
    }

    /**
     * Stores without emitting. setBirthday emits after calling it, but a direct call fires no
     * change event.
     */
    public void setAge(int age) {
        if (this.age != age) {
            this.age = age;
        }
    }

    /**
     * Questionnaire setters such as this one store without emitting a change event.
     */
    public void setAlcohol(int alcohol) {
        this.alcohol = alcohol;
    }

    public void setBadgeId(long badgeId) {
        this.badgeId = badgeId;
        rxChanges.onNext(this);
    }

    /**
     * Reuses the existing Calendar and sets only year, month and day, so any time of day already
     * in it stays. The month follows Calendar's zero-based numbering. The age is recomputed from
     * the new date before the change event fires.
     */
    public void setBirthday(int year, int month, int dayOfMonth) {
        if (birthday == null) {
            birthday = Calendar.getInstance();
        }
        birthday.set(year, month, dayOfMonth);
        setAge(Components.getIDateTimeUseCases().getYearsCountAfterDate(birthday));
        rxChanges.onNext(this);
    }

    /**
     * Same as the year-month-day form, but from an epoch millisecond time, which replaces the
     * whole instant.
     */
    public void setBirthday(long timeInMillis) {
        if (birthday == null) {
            birthday = Calendar.getInstance();
        }
        birthday.setTimeInMillis(timeInMillis);
        setAge(Components.getIDateTimeUseCases().getYearsCountAfterDate(birthday));
        rxChanges.onNext(this);
    }

    public void setBookmarked(Boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setCell(String cell) {
        this.cell = cell;
        rxChanges.onNext(this);
    }

    public void setChildren(int children) {
        this.children = children;
    }

    /**
     * Stores and emits only when the value differs. Passing null while city is set stores null,
     * and while city is null every call stores and emits, another null included.
     */
    public void setCity(String city) {
        boolean needSendEvent = false;
        if (this.city == null) {
            needSendEvent = true;
        } else {
            needSendEvent = !this.city.equals(city);
        }
        if (needSendEvent) {
            this.city = city;
            rxChanges.onNext(this);
        }
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
        rxChanges.onNext(this);
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
        rxChanges.onNext(this);
    }

    public void setCovidStatus(int covidStatus) {
        this.covidStatus = covidStatus;
    }

    /**
     * Unboxes the argument into the volatile flag, so passing null throws NullPointerException. No
     * event fires.
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setDiamondsRate(Long diamondsRate) {
        this.diamondsRate = diamondsRate;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it show up in hasField
     * and getFields.
     */
    public void setFieldIds(List<Long> fieldIds) {
        this.fieldIds = fieldIds;
    }

    public void setFollowsCount(Long followsCount) {
        this.followsCount = followsCount;
    }

    public void setFriendsCount(Long friendsCount) {
        this.friendsCount = friendsCount;
    }

    public void setHasCasinoAccount(Boolean hasCasinoAccount) {
        this.hasCasinoAccount = hasCasinoAccount;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public void setInterestTags(List<InterestTag> interestTags) {
        this.interestTags = interestTags;
    }

    public void setInterests(String interests) {
        this.interests = interests;
        rxChanges.onNext(this);
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setLastStatusEvent(StatusChangedEvent statusEvent) {
        this.lastStatusEvent = statusEvent;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
        rxChanges.onNext(this);
    }

    public void setMeetingsCounter(int meetingsCounter) {
        this.meetingsCounter = meetingsCounter;
        rxChanges.onNext(this);
    }

    public void setName(String name) {
        this.name = name;
        rxChanges.onNext(this);
    }

    /**
     * The change event fires while the write lock is still held, so subscribers run inside it.
     */
    public void setNick(String nick) {
        writeLock.lock();
        try {
            this.nick = nick;
            rxChanges.onNext(this);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Ignores repeated values, so the event and the use-case callback fire only on a real
     * transition. Going offline stamps serverLastTimeOnline with the current server time,
     * replacing any value received earlier. The online-status use cases are skipped when the
     * component gives null.
     */
    public void setOnline(boolean online) {
        if (this.online == online) {
            return;
        }

        this.online = online;
        if (!online) {
            this.serverLastTimeOnline = Components.getIDateTimeUseCases().getServerTime();
        }
        IOnlineStatusUseCases onlineStatusUseCases = Components.getOnlineStatusUseCases();
        if (onlineStatusUseCases != null) {
            onlineStatusUseCases.onlineChange(id, online);
        }
        rxChanges.onNext(this);
    }

    /**
     * Written under the write lock so it pairs with getOnlineSince. No change event fires.
     */
    public void setOnlineSince(long since) {
        writeLock.lock();
        try {
            this.onlineSince = since;
        } finally {
            writeLock.unlock();
        }
    }

    public void setOptionsBitmask(Long optionsBitmask) {
        this.optionsBitmask = optionsBitmask;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        rxChanges.onNext(this);
    }

    /**
     * Null maps to EMPTY_AVATAR, and the stored value is returned, so null gives 0. The event
     * fires even when the id is unchanged.
     */
    public long setPhotoId(Long photoId) {
        if (photoId == null) {
            this.photoId = UserInfo.EMPTY_AVATAR;
        } else {
            this.photoId = photoId;
        }
        rxChanges.onNext(this);
        return this.photoId;
    }

    public void setPhotos(List<Long> photos) {
        this.photos = photos;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
        rxChanges.onNext(this);
    }

    public void setReligion(int religion) {
        this.religion = religion;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public void setServerLastTimeOnline(Long serverLastTimeOnline) {
        this.serverLastTimeOnline = serverLastTimeOnline;
        rxChanges.onNext(this);
    }

    public void setServerRegistrationTime(Long serverRegistrationTime) {
        this.serverRegistrationTime = serverRegistrationTime;
        rxChanges.onNext(this);
    }

    public void setSex(String sex) {
        this.sex = sex;
        rxChanges.onNext(this);
    }

    public void setSmoking(int smoking) {
        this.smoking = smoking;
    }

    public void setStatus(String status) {
        this.status = status;
        rxChanges.onNext(this);
    }

    public void setStreamId(Long streamId) {
        this.streamId = streamId;
        rxChanges.onNext(this);
    }

    public void setStreamingGoal(UserStreamingGoal streamingGoal) {
        this.streamingGoal = streamingGoal;
        rxChanges.onNext(this);
    }

    /**
     * With countOverride false, the subscriber count follows the call: subscribing adds one, and
     * unsubscribing subtracts one but never goes below 0, so a count of 0 stays 0. The count moves
     * on every call, even when the state is the same, but the event fires only when the state
     * flips. With countOverride true, the count is left to setSubscribersCount.
     */
    public void setSubscribeState(boolean subscribed, boolean countOverride) {
        boolean stateChanged = subscribed != subscribeState;
        subscribeState = subscribed;
        subscribeStateInitialized = true;
        if (!countOverride) {
            if (subscribed) {
                subscribersCount++;
            } else {
                subscribersCount = Math.max(subscribersCount - 1, 0);
            }
        }
        if (stateChanged) {
            rxChanges.onNext(this);
        }
    }

    public void setSubscribersCount(long subscribersCount) {
        this.subscribersCount = subscribersCount;
    }

    public void setSurname(String surname) {
        this.surname = surname;
        rxChanges.onNext(this);
    }

    /**
     * Casts the value to Integer for the numeric fields and to String for EMAIL. A value of
     * another type throws ClassCastException, and null throws NullPointerException on the numeric
     * cases. Other fields are ignored, and no change event fires.
     */
    public void setValueToQuestionnaireField(Field field, Object value) {
        switch (field) {
            case MARITAL_STATE:
                this.maritalStatus = ((Integer) value).intValue();
                break;
            case ALCOHOL:
                this.alcohol = ((Integer) value).intValue();
                break;
            case SMOKING:
                this.smoking = ((Integer) value).intValue();
                break;
            case HEIGHT:
                this.height = ((Integer) value).intValue();
                break;
            case EDUCATION:
                this.education = ((Integer) value).intValue();
                break;
            case RELIGION:
                this.religion = ((Integer) value).intValue();
                break;
            case CHILDREN:
                this.children = ((Integer) value).intValue();
                break;
            case COVID_19_STATUS:
                this.covidStatus = ((Integer) value).intValue();
                break;
            case EMAIL:
                this.email = (String) value;
                break;
            default:
                break;
        }
    }

    public void setVipLevel(UserVipLevel level) {
        this.vipLevel = level;
        rxChanges.onNext(this);
    }

    public void setVoteAgainst(int voteAgainst) {
        this.voteAgainst = voteAgainst;
        rxChanges.onNext(this);
    }

    public void setVoteFor(int voteFor) {
        this.voteFor = voteFor;
        rxChanges.onNext(this);
    }

    public void setWebsite(String website) {
        this.website = website;
        rxChanges.onNext(this);
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
        rxChanges.onNext(this);
    }

    @Override
    public String toString() {
        // Reads the nick through getNick, so building this text takes the read lock.
        return "User [" + id + "]: " + getNick();
    }

    /**
     * Matches links by network identity rather than by app id, rewrites the id of each matching
     * link in place, then swaps the field for a fresh list holding the same links. When nothing
     * matched, it falls back to addSocialNetworkLink with the network's app id, which scans again
     * by app id before appending.
     */
    public void updateSocialNetworkLink(SocialNetwork socialNetwork, String id) {
        ArrayList<Link> copy = new ArrayList<>();
        ArrayList<Link> originalCopy = Lists.newArrayList(this.socialNetworkLinks);
        boolean updated = false;
        for (Link link : originalCopy) {
            if (link.socialNetwork == socialNetwork) {
                link.id = id;
                updated = true;
            }
            copy.add(link);
        }
        this.socialNetworkLinks = copy;

        if (!updated) {
            addSocialNetworkLink(socialNetwork.getAppId(), id);
        }
    }

}
