/*
 * Decodes the nested arrays produced by CollectionWrapper.toArray() into wish types, wishes,
 * users, participants, places, clusters and cluster results. Every decoder reads fixed positions
 * and casts them directly, so a changed layout shows up as a ClassCastException or an index error.
 * Composite decoders reuse the smaller ones: a cluster result holds either one cluster or a list
 * of wishes, and each wish holds a user and its participants. All coordinates pass through the
 * fixed-point conversions at the end.
 */
package drug.vokrug.wish.data.datasource;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.user.User;
import drug.vokrug.user.UserRole;
import drug.vokrug.user.UserVipLevel;
import drug.vokrug.wish.data.entity.Participant;
import drug.vokrug.wish.data.entity.Place;
import drug.vokrug.wish.data.entity.Wish;
import drug.vokrug.wish.data.entity.WishCluster;
import drug.vokrug.wish.data.entity.WishClusterResult;
import drug.vokrug.wish.data.entity.WishType;

import java.util.ArrayList;

class WishCommandParser {
    /**
     * Fifteen decimal places; the largest encoded value, 360e15 for longitude, stays far below
     * Long.MAX_VALUE (about 9.2e18).
     */
    private static final double GEO_MULTIPLIER = 1000000000000000d;

    static WishType parseWishType(CollectionWrapper simpleCollectionWrapper) {
        WishType wishType = new WishType();
        // Only the first element is read: a Long[] of type id, max count and color.
        Long[] items = (Long[])simpleCollectionWrapper.toArray()[0];
        wishType.setTypeId(items[0]);
        wishType.setMaxCount(items[1]);
        wishType.setColor(items[2]);
        return wishType;
    }

    static Wish parseWish(CollectionWrapper simpleCollectionWrapper) {
        return parseWish(simpleCollectionWrapper.toArray());
    }

    static Wish parseWish(Object[] wrappers) {
        Wish wish = new Wish();
        // Eight Long fields in fixed order; positions 2 and 3 are fixed-point coordinates.
        Long[] wrapper0 =(Long[])wrappers[0];
        wish.setWishId(wrapper0[0]);
        wish.setWishTypeId(wrapper0[1]);
        wish.setLatitude(convertLatitudeToDouble(wrapper0[2]));
        wish.setLongitude(convertLongitudeToDouble(wrapper0[3]));
        wish.setStartDay(wrapper0[4]);
        wish.setEndDay(wrapper0[5]);
        wish.setTimeCode(wrapper0[6]);
        wish.setMaxParticipants(wrapper0[7]);
        User creator = WishCommandParser.parseUser((CollectionWrapper) wrappers[1]);
        // Unboxing throws if this position is null, so the flag must always be sent.
        boolean isCurrentUserJoied = (Boolean) wrappers[2];
        ArrayList<Participant> participants = new ArrayList<>();
        // A null participant array yields an empty list, never null.
        if (wrappers[3] != null) {
            for (ICollection collectionWrapper: (ICollection[])wrappers[3]) {
                Participant participant = WishCommandParser.parseParticipant(((CollectionWrapper)collectionWrapper).toArray());
                participants.add(participant);
            }
        }
        wish.setCreator(creator);
        wish.setCurrentUserJoined(isCurrentUserJoied);
        wish.setParticipants(participants);
        return wish;
    }

    static User parseUser(CollectionWrapper simpleCollectionWrapper) {
        return parseUser(simpleCollectionWrapper.toArray());
    }

    static User parseUser(Object[] wrappers) {
        // Reads five positions; at least four Longs, two Strings, a Boolean, a Boolean[] and a VIP
        // level code are required.
        Long[] wrappers0 = (Long[])wrappers[0];
        String[] wrappers1 = (String[])wrappers[1];
        Boolean wrapper2 = (Boolean)wrappers[2];
        Boolean[] wrappers3 = (Boolean[])wrappers[3];
        Long[] wrappers4 = (Long[])wrappers[4];
        // The role is fixed to UserRole.USUAL whatever the input holds.
        User user = new User(wrappers0[0], wrappers0[1], wrappers0[2], wrappers0[3], wrappers1[0], wrappers1[1], wrapper2,
                wrappers3[0], UserVipLevel.parseFromCode(wrappers4[0]), UserRole.USUAL);
        return user;
    }

    static Participant parseParticipant(Object[] wrappers) {
        Participant participant = new Participant();
        Long[] wrapper0 =(Long[])wrappers[0];
        participant.setPhotoId(wrapper0[0]);
        participant.setSex(wrapper0[1]);
        return participant;
    }

    static Place parseWishPlace(CollectionWrapper simpleCollectionWrapper) {
        return parseWishPlace(simpleCollectionWrapper.toArray());
    }

    static Place parseWishPlace(Object[] wrappers) {
        Place place = new Place();
        Long[] wrappers0 = (Long[])wrappers[0];
        place.setLatitude(convertLatitudeToDouble(wrappers0[0]));
        place.setLongitude(convertLongitudeToDouble(wrappers0[1]));
        // Strings follow in order: title, address, website URL, category.
        String[] wrappers1 = (String[])wrappers[1];
        place.setTitle(wrappers1[0]);
        place.setAddress(wrappers1[1]);
        place.setWebsiteUrl(wrappers1[2]);
        place.setCategory(wrappers1[3]);
        return place;
    }

    static WishClusterResult parseWishClutserResult(CollectionWrapper simpleCollectionWrapper) {
        return parseWishClutserResult(simpleCollectionWrapper.toArray());
    }

    static WishClusterResult parseWishClutserResult(Object[]wrappers) {
        WishClusterResult result = new WishClusterResult();
        result.setGeoHash((String) wrappers[0]);
        result.setDataType((Long) wrappers[1]);
        // Type 0 reads position 2 as one cluster, type 1 as a non-null array of wish collections;
        // any other type leaves both unset, returning only geohash and type.
        if (result.getDataType() == 0) {
            WishCluster cluster = parseWishCluster((CollectionWrapper)wrappers[2]);
            result.setWishCluster(cluster);
        } else if (result.getDataType() == 1) {
            ArrayList<Wish> wishes = new ArrayList<>();
            for (ICollection collectionWrapper: (ICollection[])wrappers[2]) {
                Wish wish = WishCommandParser.parseWish((CollectionWrapper)collectionWrapper);
                wishes.add(wish);
            }
            result.setWishList(wishes);
        }
        return result;
    }

    static WishCluster parseWishCluster(CollectionWrapper simpleCollectionWrapper) {
        return parseWishCluster(simpleCollectionWrapper.toArray());
    }

    static WishCluster parseWishCluster(Object[] wrappers) {
        WishCluster cluster = new WishCluster();
        Long[] items = (Long[])wrappers[0];
        cluster.setLatitude(convertLatitudeToDouble(items[0]));
        cluster.setLongitude(convertLongitudeToDouble(items[1]));
        cluster.setCount(items[2]);
        return cluster;

    }

    // Coordinates travel as fixed-point longs, shifted to be non-negative
    static double convertLatitudeToDouble(long lat) {
        // Example: 135500000000000000 / 1e15 = 135.5, minus 90 gives 45.5.
        return ((double)lat)/GEO_MULTIPLIER - 90d;
    }

    static long convertLatitudeToLong(double lat) {
        // Adding 90 keeps the value non-negative, so the cast's truncation toward zero drops only
        // digits beyond the scale; -90 encodes as 0.
        return (long)((lat + 90d)*GEO_MULTIPLIER);
    }

    static double convertLongitudeToDouble(long longitude) {
        // Same scheme shifted by 180: 180000000000000000 decodes to 0.0.
        return ((double)longitude)/GEO_MULTIPLIER - 180d;
    }

    static long convertLongitudeToLong(double longitude) {
        // -180 encodes as 0 and 180 as 360000000000000000.
        return (long)((longitude + 180d)*GEO_MULTIPLIER);
    }
}
