/*
 * Turns a Facebook-style user JSONObject into flat profile strings plus lists of Education and
 * Work entries. All parsing happens once in the constructor; the getters only return what it
 * stored, and getData keeps the original object for keys not mapped here. Lookups use org.json's
 * opt methods, so missing or wrongly typed keys never throw. Absent strings become empty, and
 * entries that are not objects are skipped. Education and Work are inner classes, so each instance
 * is tied to the model that created it.
 */
package co.welvivex.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FacebookResultModel {
    /**
     * JSON keys read by the constructor; name is the key read inside every nested object
     * (location, school, year, employer, position).
     */
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String ID = "id";
    private static final String EMAIL = "email";
    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";
    private static final String GENDER = "gender";
    private static final String LINK = "link";
    private static final String LOCATION = "location";
    private static final String YEAR = "year";
    private static final String EDUCATION = "education";
    private static final String WORK = "work";
    private static final String EMPLOYER = "employer";
    private static final String POSITION = "position";
    private static final String SCHOOL = "school";
    private static final String START_DATE = "start_date";
    private static final String END_DATE = "end_date";



    /**
     * Inside this file Education means this inner class, shadowing co.welvivex.model.Education
     * from the same package; its constructor is package-private.
     */
    public class Education {
        private String schoolName;
        private String type;
        private String year;

        Education(String schoolName, String type, String year) {
            this.schoolName = schoolName;
            this.type = type;
            this.year = year;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getType() {
            return type;
        }

        public String getYear() {
            return year;
        }
    }

    public class Work {

        private String employer;
        private String location;
        private String position;
        private String startDate;
        private String endDate;

        public Work(String employer, String location, String position, String startDate, String endDate) {
            this.employer = employer;
            this.location = location;
            this.position = position;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        public String getEmployer() {
            return employer;
        }

        public String getLocation() {
            return location;
        }

        public String getPosition() {
            return position;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    private JSONObject data;
    private String facebookID;
    private String email;
    private String firstName;
    private String lastName;
    private String gender;
    private String link;
    private String location;
    private ArrayList<Education> educations = new ArrayList<>();
    private ArrayList<Work> works = new ArrayList<>();

    public FacebookResultModel(JSONObject object) {
        data = object;
        educations = new ArrayList<>();
        works = new ArrayList<>();
        // optString yields an empty string for a missing key and the text form of a non-string
        // value, so a numeric id 12345 becomes "12345".
        facebookID = object.optString(ID).toString();
        email = object.optString(EMAIL).toString();
        firstName = object.optString(FIRST_NAME).toString();
        lastName = object.optString(LAST_NAME).toString();
        gender = object.optString(GENDER).toString();
        link = object.optString(LINK).toString();
        // The location is a nested object whose name is kept; without it this field stays null,
        // unlike the other strings, which default to empty.
        JSONObject jsonLocation = object.optJSONObject(LOCATION);
        if (jsonLocation != null) {
            this.location = jsonLocation.optString(NAME).toString();
        }

        JSONArray jsonEducationList = object.optJSONArray(EDUCATION);
        if (jsonEducationList != null) {
            // Entries that are not objects are skipped. In the rest, school and year are nested
            // objects read by name, and type is a plain string. Example:
            // {"school":{"name":"X"},"type":"College"} gives ("X", "College", "").
            for (int i = 0; i < jsonEducationList.length(); i++) {
                JSONObject education = jsonEducationList.optJSONObject(i);
                if (education != null) {
                    JSONObject jsonSchoolName = education.optJSONObject(SCHOOL);
                    String schoolName = "";
                    if (jsonSchoolName != null) {
                        schoolName = jsonSchoolName.optString(NAME);
                    }
                    String type = education.optString(TYPE);
                    String year = "";
                    JSONObject jsonYear = education.optJSONObject(YEAR);
                    if (jsonYear != null) {
                        year = jsonYear.optString(NAME);
                    }
                    educations.add(new Education(schoolName, type, year));
                }
            }
        }

        JSONArray jsonWork = object.optJSONArray(WORK);
        if (jsonWork != null) {
            // Work entries follow the same rule: employer, location and position come from nested
            // name keys and fall back to empty, while start_date and end_date are copied as plain
            // strings.
            for (int i = 0; i < jsonWork.length(); i++) {
                JSONObject work = jsonWork.optJSONObject(i);
                if (work != null) {
                    String employer = "";
                    // This local shadows the location field inside the loop, so a job's location
                    // never overwrites the profile location.
                    String location = "";
                    String position = "";
                    JSONObject jsonemployer = work.optJSONObject(EMPLOYER);
                    if (jsonemployer != null) {
                        employer = jsonemployer.optString(NAME);
                    }
                    JSONObject jsonlocation = work.optJSONObject(LOCATION);
                    if (jsonlocation != null) {
                        location = jsonlocation.optString(NAME);
                    }
                    JSONObject jsonposition = work.optJSONObject(POSITION);
                    if (jsonposition != null) {
                        position = jsonposition.optString(NAME);
                    }
                    String startDate = work.optString(START_DATE);
                    String endDate = work.optString(END_DATE);
                    works.add(new Work(employer, location, position, startDate, endDate));
                }
            }
        }
    }



    public String getFacebookID() {
        return facebookID;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getLink() {
        return link;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this model.
     */
    public ArrayList<Education> getEducations() {
        return educations;
    }

    public ArrayList<Work> getWorks() {
        return works;
    }

    public JSONObject getData() {
        return data;
    }
}
