/*
 * Holds one geo record of a search result, filled from a raw server collection of up to three
 * items in order: a string array with ref short name, name and an optional parents summary; a long
 * array with the type code followed by parent ids; and a has-children flag. Parent ids become
 * names through a map supplied by the caller. Fields keep their defaults when an item is absent or
 * too short.
 */
package drug.vokrug.activity.geofilter.baselist;

import android.util.LongSparseArray;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.util.ArrayList;
import java.util.Collections;

public class GeoRecordInfo{
    private ArrayList<GeoRecordParent> parents = new ArrayList<>();
    private String parentsSummaryString = "";
    private String refShortName = "";
    private String name = "";
    private GeoRecordType type = GeoRecordType.CITY;
    private boolean hasChildren;

    void setRawData(ICollection collection, LongSparseArray<String> geoIdToNameMap){
        Iterator iterator = collection.iterator();
        String[] data;
        if(iterator.hasNext()){
            data = (String[]) iterator.next();
            if(data != null && data.length >= 2){
                refShortName = data[0];
                name = data[1];
                if(data.length >= 3){
                    parentsSummaryString = data[2];
                }
            }
        }

        Long[] ids;
        if(iterator.hasNext()){
            ids = (Long[]) iterator.next();
            if(ids != null && ids.length >= 1){
                // Example: ids [3, 10, 20] give type CITY and, if both ids are in the map, parents
                // 10 then 20, which the reverse turns into 20, 10. Ids without a name are skipped.
                type = GeoRecordType.getType(ids[0].intValue());
                for(int i = 1; i < ids.length; i++){
                    Long id = ids[i];
                    String parentName  = geoIdToNameMap.get(id);
                    if(parentName != null){
                        parents.add(new GeoRecordParent(id, parentName));
                    }
                }
                Collections.reverse(parents);
            }
        }

        if(iterator.hasNext()){
            hasChildren = (boolean) iterator.next();
        }
    }

    public String getName(){
        return name;
    }

    public String getRefShortName() {
        return refShortName;
    }

    String getParentsNames(){
        // A summary sent by the server wins over the list built from parent names.
        if(!parentsSummaryString.isEmpty()){
            return parentsSummaryString;
        }
        StringBuilder builder = new StringBuilder();
        for(GeoRecordParent parent: parents){
            // Joins names with ", ", giving for example "A, B" with no leading separator.
            if(builder.length() != 0){
                builder.append(", ");
            }
            builder.append(parent.name);
        }
        return builder.toString();
    }

	@SuppressWarnings("unused")
	private static class GeoRecordParent{
        long id;
        String name;

        GeoRecordParent(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum GeoRecordType{
        COUNTRY(0),
        REGION(1),
        REGION_AREA(2),
        CITY(3),
        CITY_DISTRICT(4);

        private final int typeCode;

        GeoRecordType(int typeCode){
            this.typeCode = typeCode;
        }

        public int getTypeCode() {
            return typeCode;
        }

        /**
         * Unknown codes fall back to CITY, the same as the field's default.
         */
        public static GeoRecordType getType(int typeCode){
            switch (typeCode){
                case 0: return COUNTRY;
                case 1: return REGION;
                case 2: return REGION_AREA;
                case 4: return CITY_DISTRICT;
                case 3: return CITY;
                default: return CITY;
            }
        }
    }

}
