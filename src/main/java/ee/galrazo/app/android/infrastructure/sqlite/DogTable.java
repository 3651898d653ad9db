/*
 * Maps Dog objects to and from rows of the SQLite table "dog". Each row is keyed by fullName, and
 * six list-valued properties are packed into BLOB columns as text. Reads go through query, which
 * turns each cursor row into a Dog with createDog. Writes go through insertOrUpdate, which
 * replaces any row with the same fullName using the values from createContentValues. The list form
 * of put makes the table match a given set of dogs and reports created, updated and deleted dogs
 * in a Transaction, while the single form only creates or replaces one row; upgradeToBlobs
 * rebuilds an existing dog table into this schema by copying through tempDog.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogTableObject;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only createTable and deleteTable come from DatabaseHelper.Table; all data access is static and
 * takes the database as a parameter.
 */
public final class DogTable implements DatabaseHelper.Table {

    /**
     * Must match the literal name written in CREATE_TABLE, DELETE_TABLE and the SQL in
     * upgradeToBlobs, since query, put and delete use this constant while the DDL does not.
     */
    public static final String TABLE_NAME = "dog";
    public static final String TEMP_TABLE_NAME = "tempDog";

    /**
     * Each column constant must equal the column name in the DDL exactly, because it is used both
     * as a ContentValues key and in getColumnIndex lookups.
     */
    private static final String FULLNAME = "fullName";
    private static final String NICKNAME = "nickName";
    private static final String BREED = "breed";
    private static final String DESCRIPTION = "description";
    private static final String REGISTRATION_CODE = "registrationCode";
    private static final String BIRTHDATE = "birthDate";
    private static final String HUNTING_DOG = "isHuntingDog";

    private static final String GENDER = "gender";
    private static final String CHIP_TATTOO_NR = "chipTattooNr";
    private static final String OWNER_TEL_NO = "ownerTelNo";
    private static final String TRACKER_IMEI = "trackerIMEI";
    private static final String TRACKER_TEL_NO = "trackerTelNo";

    private static final String VACCINES = "vaccines";
    private static final String MEDICAL_CASES = "medicalCases";
    private static final String SHOWS = "shows";
    private static final String HUNT_TESTS = "huntTests";
    private static final String HUNT_RESULTS = "huntResults";
    private static final String OFFSPRING = "offSpring";

    /**
     * Projection used by query. Its order need not follow the table because createDog looks up
     * every column by name, but a column left out here gets index -1 in createDog and its read
     * fails.
     */
    private static final String[] COLUMNS = {
            FULLNAME,
            NICKNAME,
            OWNER_TEL_NO,
            BREED,
            DESCRIPTION,
            GENDER,
            BIRTHDATE,
            REGISTRATION_CODE,
            HUNTING_DOG,
            CHIP_TATTOO_NR,
            TRACKER_TEL_NO,
            TRACKER_IMEI,
            VACCINES,
            MEDICAL_CASES,
            SHOWS,
            HUNT_TESTS,
            HUNT_RESULTS,
            OFFSPRING
    };

    /**
     * fullName is the primary key, so it is the identity that both put methods, delete and the
     * CONFLICT_REPLACE write all rely on. trackerIMEI has INTEGER affinity although createDog
     * reads it back with getString.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE dog ("
                    + "fullName TEXT PRIMARY KEY NOT NULL,"
                    + "nickName TEXT NOT NULL,"
                    + "ownerTelNo TEXT NOT NULL,"
                    + "breed TEXT NOT NULL,"
                    + "description TEXT,"
                    + "gender TEXT NOT NULL,"
                    + "birthDate TEXT NOT NULL,"
                    + "registrationCode TEXT,"
                    + "isHuntingDog TEXT,"
                    + "chipTattooNr TEXT,"
                    + "trackerTelNo TEXT,"
                    + "trackerIMEI INTEGER,"
                    + "vaccines BLOB,"
                    + "medicalCases BLOB,"
                    + "shows BLOB,"
                    + "huntTests BLOB,"
                    + "huntResults BLOB,"
                    + "offSpring BLOB"
                    + " );";

    /**
     * IF EXISTS lets deleteTable succeed when the table is absent.
     */
    private static final String DELETE_TABLE = "DROP TABLE IF EXISTS dog;";

    /**
     * Same columns, types and order as CREATE_TABLE under another name; the positional INSERT ...
     * SELECT in upgradeToBlobs depends on that order, and this table becomes dog after the rename.
     */
    private static final String CREATE_TEMP_TABLE =
            "CREATE TABLE tempDog ("
                    + "fullName TEXT PRIMARY KEY NOT NULL,"
                    + "nickName TEXT NOT NULL,"
                    + "ownerTelNo TEXT NOT NULL,"
                    + "breed TEXT NOT NULL,"
                    + "description TEXT,"
                    + "gender TEXT NOT NULL,"
                    + "birthDate TEXT NOT NULL,"
                    + "registrationCode TEXT,"
                    + "isHuntingDog TEXT,"
                    + "chipTattooNr TEXT,"
                    + "trackerTelNo TEXT,"
                    + "trackerIMEI INTEGER,"
                    + "vaccines BLOB,"
                    + "medicalCases BLOB,"
                    + "shows BLOB,"
                    + "huntTests BLOB,"
                    + "huntResults BLOB,"
                    + "offSpring BLOB"
                    + " );";

    /**
     * Expects dog to exist and tempDog not to, since CREATE TABLE tempDog has no IF NOT EXISTS.
     * Afterwards the table named dog has the CREATE_TABLE schema, with the twelve scalar columns
     * kept and the six BLOB columns empty.
     */
    public static void upgradeToBlobs(SQLiteDatabase db) {
        db.execSQL(CREATE_TEMP_TABLE);

        // The SELECT list is matched by position: the twelve named columns fill tempDog's first
        // twelve columns in the same order, and the six NULLs fill the BLOB columns, which
        // createDog later reads as empty lists.
        db.execSQL("INSERT INTO tempDog SELECT "
                + "fullName, "
                + "nickName, "
                + "ownerTelNo, "
                + "breed, "
                + "description, "
                + "gender, "
                + "birthDate, "
                + "registrationCode, "
                + "isHuntingDog, "
                + "chipTattooNr, "
                + "trackerTelNo, "
                + "trackerIMEI, "
                + "NULL, "
                + "NULL, "
                + "NULL, "
                + "NULL, "
                + "NULL, "
                + "NULL FROM dog");

        // change datatypes in vaccines, medicalcases, shows, hunttests, huntresults, offspring

        db.execSQL("DROP TABLE dog");

        // The old table must already be dropped here, or renaming tempDog to dog would clash with
        // it.
        db.execSQL("ALTER TABLE tempDog RENAME TO dog");
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Plain CREATE TABLE, so this fails if dog already exists.
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void deleteTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    /**
     * Returns every stored dog ordered by fullName descending. Any exception from the query or
     * from building a Dog is printed and swallowed, so the caller gets the dogs read before it,
     * possibly an empty list, never null.
     */
    public static List<Dog> query(SQLiteDatabase db) {
        List<Dog> dogRecords = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = db.query(
                    TABLE_NAME,
                    COLUMNS,
                    null,
                    null,
                    null,
                    null, FULLNAME + " DESC");

            while (cursor.moveToNext()) {
                dogRecords.add(createDog(cursor));
            }

        } catch (final Exception e) {
            e.printStackTrace();

        } finally {
            // cursor is still null here when db.query itself threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return dogRecords;
    }

    /**
     * Makes the table match dogs: stored dogs whose fullName is not in dogs are deleted, stored
     * dogs that are in dogs are rewritten with the new values, and the remaining input dogs are
     * inserted. Example: stored {A, B} and input {B, C} give created [C], updated [B], deleted
     * [A]. A matching dog is reported as updated even when none of its values changed.
     */
    public static Transaction<Dog> put(SQLiteDatabase db, List<Dog> dogs) {
        List<Dog> createdDogs = new ArrayList<>();
        List<Dog> updatedDogs = new ArrayList<>();
        List<Dog> deletedDogs = new ArrayList<>();

        Map<String, Dog> pets = new HashMap<>();
        // Keyed by fullName; when two input dogs share a fullName, the later one replaces the
        // earlier, which is then neither written nor reported.
        for (Dog dog : dogs) {
            pets.put(dog.fullName(), dog);
        }

        List<Dog> existingDogs = query(db);
        if (!existingDogs.isEmpty()) {
            for (Dog existingDog : existingDogs) {
                Dog newInfo = pets.get(existingDog.fullName());
                if (newInfo == null) {
                    deletedDogs.add(existingDog);
                } else {
                    // Starts from the stored dog and takes every column's value from newInfo, so
                    // the row written matches newInfo in all eighteen columns.
                    updatedDogs.add(
                            Dog.builder(existingDog)
                                    .setFullName(newInfo.fullName())
                                    .setNickName(newInfo.nickName())
                                    .setBreed(newInfo.breed())
                                    .setOwnerTelNo(newInfo.ownerTelNo())
                                    .setDescription(newInfo.description())
                                    .setRegistrationCode(newInfo.registrationCode())
                                    .setBirthDate(newInfo.birthDate())
                                    .setIsHuntingDog(newInfo.isHuntingDog())
                                    .setGender(newInfo.gender())
                                    .setChipTattooNr(newInfo.chipTattooNr())
                                    .setTrackerTelNo(newInfo.trackerTelNo())
                                    .setTrackerIMEI(newInfo.trackerIMEI())
                                    .setVaccines(newInfo.vaccines())
                                    .setMedicalCases(newInfo.medicalCases())
                                    .setShows(newInfo.shows())
                                    .setHuntTests(newInfo.huntTests())
                                    .setHuntResults(newInfo.huntResults())
                                    .setOffSpring(newInfo.offSpring())
                                    .build());
                    // Removing the match leaves in pets only the input dogs with no stored row,
                    // which the next loop writes and reports as created.
                    pets.remove(newInfo.fullName());
                }
            }
        }

        // Created, updated and deleted dogs have distinct fullNames, so writing the new dogs
        // before the updates and the delete does not change the result.
        for (Dog dog : pets.values()) {
            insertOrUpdate(db, dog);
            createdDogs.add(dog);
        }
        for (Dog dog : updatedDogs) {
            insertOrUpdate(db, dog);
        }

        final String[] dogReceiverNames = new String[deletedDogs.size()];
        for (int i = 0; i < dogReceiverNames.length; i++) {
            dogReceiverNames[i] = deletedDogs.get(i).fullName();
        }

        // Deletes all unmatched rows in one statement, binding one placeholder per fullName.
        db.delete(TABLE_NAME, FULLNAME + " IN(" + DatabaseHelper.placeHolders(dogReceiverNames.length) + ")", dogReceiverNames);

        return Transaction.create(createdDogs, updatedDogs, deletedDogs);
    }

    /**
     * The lookup only decides which Transaction kind to return; insertOrUpdate writes the row
     * whether or not it already exists.
     */
    public static Transaction<Dog> put(SQLiteDatabase db, Dog dog) {
        Cursor cursor = db.query(
                TABLE_NAME,
                new String[]{
                        FULLNAME,
                },
                FULLNAME + " = ?",
                new String[]{dog.fullName()},
                null,
                null,
                null);

        // moveToFirst returns false on an empty cursor, so isCreated is true exactly when no row
        // has this fullName.
        boolean isCreated = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();

        insertOrUpdate(db, dog);
        return isCreated ? Transaction.createCreated(dog) : Transaction.createUpdated(dog);
    }

    public static void delete(SQLiteDatabase db, Dog dog) {
        // Matches on fullName alone; the other fields of dog are ignored, and deleting a fullName
        // with no row has no effect.
        db.delete(TABLE_NAME, FULLNAME + " = ?", new String[]{dog.fullName()});
    }


    /**
     * Encodes each row as its three fields joined by ",", then joins the rows with ";". For
     * example, rows (a,b,c) and (d,e,f) become "a,b,c;d,e,f". A null field is written as the text
     * "null". An empty list gives a zero-length array, not NULL. Within a field "%", "," and ";"
     * are written as "%25", "%2C" and "%3B", so "a,b" becomes "a%2Cb".
     */
    private static byte[] tableToBlob(List<DogTableObject> tableData) {
        String[] dogTableStrings = new String[tableData.size()];
        for (int i = 0; i < dogTableStrings.length; i++) {
            DogTableObject object = tableData.get(i);
            String[] parsedTable = new String[]{
                    escape(String.valueOf(object.getField1())),
                    escape(String.valueOf(object.getField2())),
                    escape(String.valueOf(object.getField3()))
            };

            dogTableStrings[i] = TextUtils.join(",", parsedTable);
        }

        String parsedDogTable = TextUtils.join(";", dogTableStrings);

        return parsedDogTable.getBytes();
    }

    /**
     * Reverses tableToBlob: splits the text on ";" into rows and each row on "," into cells, then
     * unescapes each cell. Example: "a%2Cb,c,d" gives one object with fields "a,b", "c" and "d". A
     * zero-length blob gives an empty list. Every row needs at least three cells, or reading
     * cells[2] throws.
     */
    private static List<DogTableObject> tableFromBlob(byte[] tableData) {

        List<DogTableObject> tableObjects = new ArrayList<>();
        String intermediateTable = new String(tableData);
        String[] rows = TextUtils.split(intermediateTable, ";");

        for (String row : rows) {
            String[] cells = TextUtils.split(row, ",");
            String field1 = unescape(cells[0]);
            String field2 = unescape(cells[1]);
            String field3 = unescape(cells[2]);
            tableObjects.add(new DogTableObject(field1, field2, field3));
        }

        return tableObjects;
    }

    /**
     * "%" has to be replaced first; if it came last, the "%" inside "%2C" would itself become
     * "%25", turning "a,b" into "a%252Cb".
     */
    private static String escape(String field) {
        return field.replace("%", "%25").replace(",", "%2C").replace(";", "%3B");
    }

    // "%25" goes last, so that an escaped "%" is not read as the start of another escape.
    private static String unescape(String cell) {
        return cell.replace("%2C", ",").replace("%3B", ";").replace("%25", "%");
    }


    /**
     * CONFLICT_REPLACE removes any row with the same fullName before inserting, so this both
     * inserts new dogs and overwrites stored ones in full.
     */
    private static void insertOrUpdate(SQLiteDatabase db, Dog dog) {
        db.insertWithOnConflict(TABLE_NAME, null, createContentValues(dog), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Every list property of dog must be non-null, because tableToBlob calls size on it.
     */
    private static ContentValues createContentValues(Dog dog) {
        ContentValues values = new ContentValues();
        values.put(FULLNAME, dog.fullName());
        values.put(NICKNAME, dog.nickName());
        values.put(OWNER_TEL_NO, dog.ownerTelNo());
        values.put(BREED, dog.breed());
        values.put(DESCRIPTION, dog.description());
        values.put(REGISTRATION_CODE, dog.registrationCode());
        values.put(BIRTHDATE, dog.birthDate());
        values.put(HUNTING_DOG, dog.isHuntingDog());
        values.put(GENDER, dog.gender());
        values.put(CHIP_TATTOO_NR, dog.chipTattooNr());
        values.put(TRACKER_TEL_NO, dog.trackerTelNo());
        values.put(TRACKER_IMEI, dog.trackerIMEI());

        values.put(VACCINES, tableToBlob(dog.vaccines()));
        values.put(MEDICAL_CASES, tableToBlob(dog.medicalCases()));
        values.put(SHOWS, tableToBlob(dog.shows()));
        values.put(HUNT_TESTS, tableToBlob(dog.huntTests()));
        values.put(HUNT_RESULTS, tableToBlob(dog.huntResults()));
        values.put(OFFSPRING, tableToBlob(dog.offSpring()));

        return values;
    }

    /**
     * Reads each column by name, so the cursor must include all eighteen columns. A NULL BLOB, as
     * left by upgradeToBlobs, becomes an empty list, while a non-NULL one, even a zero-length one,
     * is parsed by tableFromBlob.
     */
    private static Dog createDog(Cursor cursor) {

        final String fullName = cursor.getString(cursor.getColumnIndex(FULLNAME));
        final String nickname = cursor.getString(cursor.getColumnIndex(NICKNAME));
        final String ownerTelNo = cursor.getString(cursor.getColumnIndex(OWNER_TEL_NO));
        final String breed = cursor.getString(cursor.getColumnIndex(BREED));
        final String description = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
        final String registrationCode = cursor.getString(cursor.getColumnIndex(REGISTRATION_CODE));
        final String birthDate = cursor.getString(cursor.getColumnIndex(BIRTHDATE));
        final String isHuntingDog = cursor.getString(cursor.getColumnIndex(HUNTING_DOG));
        final String gender = cursor.getString(cursor.getColumnIndex(GENDER));
        final String chipTattooNr = cursor.getString(cursor.getColumnIndex(CHIP_TATTOO_NR));
        final String trackerTelNo = cursor.getString(cursor.getColumnIndex(TRACKER_TEL_NO));
        final String trackerIMEI = cursor.getString(cursor.getColumnIndex(TRACKER_IMEI));

        // blobs
        List<DogTableObject> vaccines, medicalCases, shows, huntTests, huntResults, offSpring;

        int vaccineColIndex = cursor.getColumnIndex(VACCINES);
        vaccines = cursor.isNull(vaccineColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(vaccineColIndex));

        int medicalColIndex = cursor.getColumnIndex(MEDICAL_CASES);
        medicalCases = cursor.isNull(medicalColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(medicalColIndex));

        int showsColIndex = cursor.getColumnIndex(SHOWS);
        shows = cursor.isNull(showsColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(showsColIndex));

        int huntTestColIndex = cursor.getColumnIndex(HUNT_TESTS);
        huntTests = cursor.isNull(huntTestColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(huntTestColIndex));

        int huntResultsColIndex = cursor.getColumnIndex(HUNT_RESULTS);
        huntResults = cursor.isNull(huntResultsColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(huntResultsColIndex));

        int offSpringColIndex = cursor.getColumnIndex(OFFSPRING);
        offSpring = cursor.isNull(offSpringColIndex) ? Collections.<DogTableObject>emptyList() : tableFromBlob(cursor.getBlob(offSpringColIndex));

        return Dog.builder()
                .setFullName(fullName)
                .setNickName(nickname)
                .setBreed(breed)
                .setDescription(description)
                .setRegistrationCode(registrationCode)
                .setBirthDate(birthDate)
                .setIsHuntingDog(isHuntingDog)
                .setGender(gender)
                .setChipTattooNr(chipTattooNr)
                .setTrackerTelNo(trackerTelNo)
                .setOwnerTelNo(ownerTelNo)
                .setTrackerIMEI(trackerIMEI)
                .setVaccines(vaccines)
                .setMedicalCases(medicalCases)
                .setShows(shows)
                .setHuntTests(huntTests)
                .setHuntResults(huntResults)
                .setOffSpring(offSpring)
                .build();
    }
}
