/*
 * The in-memory state of the API stand-in (see ApiServer): loaded from /seed.json on the class
 * path, changed by the requests, and turned into the JSON shapes of the app's model classes.
 * Callers hold the lock of the Store while they use it.
 */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    /** How the seed stores dates, and how the reports send them (MyLibraryFragment parses it). */
    private static final String PLAIN_DATE = "yyyy-MM-dd HH:mm:ss";
    /** How questions and other timestamps are sent (QnaList.getAskedDate, Notifications.getAnsweredOn). */
    private static final String ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final long TOKEN_SECONDS = 43199;
    private static final String PASSWORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    private final String baseUrl;
    private final Seed seed;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextRatingId;
    private long nextFavoriteId;
    private long nextQuestionId;

    private Store(String baseUrl, Seed seed) {
        this.baseUrl = baseUrl;
        this.seed = seed;
        for (Rating rating : seed.activity.ratings) {
            rating.id = ++nextRatingId;
        }
        for (Favorite favorite : seed.activity.favorites) {
            favorite.id = ++nextFavoriteId;
        }
        for (Question question : seed.questions) {
            nextQuestionId = Math.max(nextQuestionId, question.contentDistributorQnAId);
        }
        for (Category category : seed.categories) {
            addFile(category.image, null);
        }
        for (Course course : seed.courses) {
            addFile(course.image, null);
        }
        for (Content content : seed.contents) {
            addFile(content.media, null);
            for (Stored stored : content.relatedImages) {
                addFile(stored.file, null);
            }
            for (Stored stored : content.attachments) {
                addFile(stored.file, null);
            }
            for (Track track : content.textTracks) {
                addFile(track.file, track.cues);
            }
        }
    }

    static Store load(String baseUrl) {
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path (it lives in stubs/api-server/)");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(baseUrl, new Gson().fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private void addFile(String path, List<String> cues) {
        if (path != null) {
            files.put(path, Placeholders.bytesFor(path, cues));
        }
    }

    /** The placeholder bytes for a path relative to the base URL, or null. */
    byte[] file(String path) {
        return files.get(path);
    }

    List<String> log() {
        return new ArrayList<>(log);
    }

    private void record(String line) {
        log.add(line);
        System.out.println("api-server: " + line);
    }

    // ---- authentication ----

    /** Whether an Authorization header carries the Basic credentials of the app's client. */
    boolean clientMatches(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(java.util.Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return decoded.equals(seed.client.id + ":" + seed.client.secret);
    }

    /** A Token for a right grant type, user name and password; null otherwise. */
    JsonObject issueToken(String grantType, String username, String password) {
        User user = user(username);
        if (!seed.client.grantType.equals(grantType) || user == null || !user.password.equals(password)) {
            return null;
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, user);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("token_type", "bearer");
        token.addProperty("refresh_token", UUID.randomUUID().toString());
        // expires_in is sent, but this stub keeps each token valid until the instance stops,
        // unlike an OAuth server, whose access token stops working after that many seconds; the
        // refresh_token is not stored, so no later request can use it.
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("scope", "read write");
        token.addProperty("fullName", user.fullName);
        token.addProperty("userType", user.userType);
        return token;
    }

    /** The user a Bearer header was issued to, or null. */
    User userForBearer(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return tokens.get(authorization.substring(7).trim());
    }

    // ---- catalogue ----

    JsonArray categories(User user, boolean zh, Set<String> langs) {
        JsonArray result = new JsonArray();
        for (Category category : sortedCategories()) {
            JsonArray courseList = courseList(user, category, zh, langs);
            if (courseList.size() > 0) {
                JsonObject json = categoryJson(category, zh);
                json.add("courseList", courseList);
                result.add(json);
            }
        }
        return result;
    }

    JsonObject categoryDetails(User user, long categoryId, boolean zh, Set<String> langs) {
        Category category = category(categoryId);
        if (category == null) {
            return null;
        }
        JsonObject json = categoryJson(category, zh);
        json.add("courseList", courseList(user, category, zh, langs));
        return json;
    }

    JsonObject courseContents(User user, long courseId, boolean zh, Set<String> langs) {
        Course course = course(courseId);
        if (course == null) {
            return null;
        }
        JsonObject json = courseJson(user, course, zh, langs);
        // Topics reads langList as one String, so the codes are joined here.
        StringBuilder codes = new StringBuilder();
        for (JsonElement code : json.remove("langList").getAsJsonArray()) {
            codes.append(codes.length() == 0 ? "" : ",").append(code.getAsString());
        }
        json.addProperty("langList", codes.toString());
        JsonArray contentList = new JsonArray();
        for (Content content : contentsOf(course, langs)) {
            contentList.add(contentJson(user, content, courseId, zh));
        }
        json.add("contentList", contentList);
        return json;
    }

    JsonObject contentDetails(User user, long contentId, boolean zh) {
        Content content = content(contentId);
        return content == null ? null : contentJson(user, content, content.courseIds.get(0), zh);
    }

    private JsonArray courseList(User user, Category category, boolean zh, Set<String> langs) {
        JsonArray result = new JsonArray();
        for (Course course : sortedCourses()) {
            if (course.categoryId == category.categoryId && !contentsOf(course, langs).isEmpty()) {
                result.add(courseJson(user, course, zh, langs));
            }
        }
        return result;
    }

    private JsonObject categoryJson(Category category, boolean zh) {
        JsonObject json = new JsonObject();
        json.addProperty("categoryId", category.categoryId);
        json.addProperty("active", true);
        json.addProperty("sortOrder", category.sortOrder);
        texts(json, zh, category.titleEn, category.titleZh, category.descriptionEn, category.descriptionZh);
        json.addProperty("imageUrl", url(category.image));
        return json;
    }

    /** A course as seen through the language filter: its languages, counts and ratings. */
    private JsonObject courseJson(User user, Course course, boolean zh, Set<String> langs) {
        List<Content> contents = contentsOf(course, langs);
        Set<String> langList = new LinkedHashSet<>();
        long videos = 0;
        long audios = 0;
        long articles = 0;
        long attachments = 0;
        double ratingSum = 0;
        long ratingCount = 0;
        for (Content content : contents) {
            langList.add(content.langCode);
            if (content.contentType.equals("VIDEO")) {
                videos++;
            } else if (content.contentType.equals("AUDIO")) {
                audios++;
            } else {
                articles++;
            }
            attachments += content.attachments.size();
            for (Rating rating : seed.activity.ratings) {
                if (rating.contentId == content.contentId) {
                    ratingSum += rating.value;
                    ratingCount++;
                }
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("courseId", course.courseId);
        json.addProperty("categoryId", course.categoryId);
        json.addProperty("active", true);
        json.addProperty("sortOrder", course.sortOrder);
        texts(json, zh, course.titleEn, course.titleZh, course.descriptionEn, course.descriptionZh);
        json.addProperty("imageUrl", url(course.image));
        json.addProperty("publisherName", course.publisherName);
        json.addProperty("publishedOn", iso(course.publishedOn));
        json.addProperty("releaseDate", iso(course.releaseDate));
        json.addProperty("newLabelDate", iso(course.newLabelDate));
        json.addProperty("displayNewLabel", isNew(course.newLabelDate));
        JsonArray codes = new JsonArray();
        for (String code : langList) {
            codes.add(code);
        }
        json.add("langList", codes);
        json.addProperty("videoCount", videos);
        json.addProperty("audioCount", audios);
        json.addProperty("articleCount", articles);
        json.addProperty("attachmentCount", attachments);
        json.addProperty("averageRating", ratingCount == 0 ? 0 : round(ratingSum / ratingCount));
        json.addProperty("totalRatingCount", ratingCount);
        json.addProperty("favorite", favorite(user, course.courseId) != null);
        json.addProperty("inProgress", started(user, course.courseId));
        json.addProperty("completed", courseCompleted(user, course));
        return json;
    }

    private JsonObject contentJson(User user, Content content, long courseId, boolean zh) {
        JsonObject json = new JsonObject();
        json.addProperty("contentId", content.contentId);
        json.addProperty("courseId", courseId);
        json.addProperty("contentType", content.contentType);
        json.addProperty("langCode", content.langCode);
        json.addProperty("title", pick(zh, content.titleEn, content.titleZh));
        json.addProperty("titleEn", content.titleEn);
        json.addProperty("titleZh", content.titleZh);
        if (content.contentType.equals("ARTICLE")) {
            json.addProperty("contentText", pick(zh, content.textEn, content.textZh));
        } else {
            json.addProperty("contentText", "");
            json.addProperty("contentUrl", url(content.media));
        }
        json.addProperty("completed", completion(user, content.contentId) != null);
        Rating own = rating(user, content.contentId);
        json.addProperty("userRating", own == null ? 0 : own.value);
        double sum = 0;
        long count = 0;
        for (Rating rating : seed.activity.ratings) {
            if (rating.contentId == content.contentId) {
                sum += rating.value;
                count++;
            }
        }
        json.addProperty("avgRating", count == 0 ? 0 : round(sum / count));
        json.addProperty("totalRatingCount", count);
        json.addProperty("releaseDate", iso(content.releaseDate));
        json.addProperty("newLabelDate", iso(content.newLabelDate));
        json.addProperty("displayNewLabel", isNew(content.newLabelDate));

        JsonArray tags = new JsonArray();
        for (Tag tag : content.tags) {
            JsonObject item = new JsonObject();
            item.addProperty("contentTagId", tag.contentTagId);
            item.addProperty("tag", tag.tag);
            tags.add(item);
        }
        json.add("tagList", tags);

        JsonArray tracks = new JsonArray();
        for (Track track : content.textTracks) {
            JsonObject item = new JsonObject();
            item.addProperty("lang", track.lang);
            item.addProperty("langLabel", track.langLabel);
            item.addProperty("textTrackUrl", url(track.file));
            item.addProperty("isDefault", track.isDefault);
            tracks.add(item);
        }
        json.add("textTrackDataList", tracks);

        JsonArray questions = new JsonArray();
        for (Question question : questionsNewestFirst()) {
            // Answered questions are public; an unanswered one is shown only to whoever asked it.
            if (question.contentId == content.contentId
                    && (question.answer != null || question.askedBy.equalsIgnoreCase(user.distributorCode))) {
                questions.add(qnaJson(question));
            }
        }
        json.add("qnaList", questions);
        json.add("attachmentList", storedJson(content.attachments));
        json.add("relatedImageList", storedJson(content.relatedImages));
        return json;
    }

    private JsonObject qnaJson(Question question) {
        User asker = user(question.askedBy);
        JsonObject json = new JsonObject();
        json.addProperty("contentDistributorQnAId", question.contentDistributorQnAId);
        json.addProperty("contentId", question.contentId);
        json.addProperty("question", question.question);
        json.addProperty("answer", question.answer);
        json.addProperty("askedByFullName", asker == null ? question.askedBy : asker.fullName);
        json.addProperty("askedOn", iso(question.askedOn));
        json.addProperty("answeredOn", iso(question.answeredOn));
        json.addProperty("likeCount", question.likeCount);
        return json;
    }

    private JsonArray storedJson(List<Stored> list) {
        JsonArray result = new JsonArray();
        for (Stored stored : list) {
            JsonObject item = new JsonObject();
            item.addProperty("contentStorageId", stored.contentStorageId);
            item.addProperty("title", stored.title);
            item.addProperty("label", stored.label);
            item.addProperty("contentUrl", url(stored.file));
            result.add(item);
        }
        return result;
    }

    // ---- search ----

    JsonArray search(String query, boolean zh) {
        JsonArray result = new JsonArray();
        if (query == null || query.trim().isEmpty()) {
            return result;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (Category category : sortedCategories()) {
            if (contains(q, category.titleEn, category.titleZh, category.descriptionEn, category.descriptionZh)) {
                JsonObject json = searchJson("CATEGORY", zh, category.titleEn, category.titleZh,
                        category.descriptionEn, category.descriptionZh);
                json.addProperty("categoryId", category.categoryId);
                result.add(json);
            }
        }
        for (Course course : sortedCourses()) {
            if (contains(q, course.titleEn, course.titleZh, course.descriptionEn, course.descriptionZh)) {
                JsonObject json = searchJson("COURSE", zh, course.titleEn, course.titleZh,
                        course.descriptionEn, course.descriptionZh);
                json.addProperty("categoryId", course.categoryId);
                json.addProperty("courseId", course.courseId);
                result.add(json);
            }
        }
        for (Content content : seed.contents) {
            boolean tagMatch = false;
            List<String> tags = new ArrayList<>();
            for (Tag tag : content.tags) {
                tags.add(tag.tag);
                tagMatch |= contains(q, tag.tag);
            }
            if (!tagMatch && !contains(q, content.titleEn, content.titleZh, content.descriptionEn, content.descriptionZh)) {
                continue;
            }
            // One result for each course the content is in, so the app can offer each of them.
            for (long courseId : content.courseIds) {
                Course course = course(courseId);
                JsonObject json = searchJson("CONTENT", zh, content.titleEn, content.titleZh,
                        content.descriptionEn, content.descriptionZh);
                json.addProperty("contentId", content.contentId);
                json.addProperty("courseId", courseId);
                json.addProperty("categoryId", course.categoryId);
                json.addProperty("courseTitle", pick(zh, course.titleEn, course.titleZh));
                if (!tags.isEmpty()) {
                    json.addProperty("tag", join(tags));
                }
                result.add(json);
            }
        }
        return result;
    }

    private static JsonObject searchJson(String type, boolean zh, String titleEn, String titleZh,
                                         String descriptionEn, String descriptionZh) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("title", pick(zh, titleEn, titleZh));
        json.addProperty("description", pick(zh, descriptionEn, descriptionZh));
        return json;
    }

    private static boolean contains(String lowerQuery, String... texts) {
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(lowerQuery)) {
                return true;
            }
        }
        return false;
    }

    // ---- actions of the user ----

    JsonObject startCourse(User user, long courseId) {
        if (course(courseId) == null) {
            return common(false, "No such course: " + courseId);
        }
        if (started(user, courseId)) {
            return common(true, "Course already started");
        }
        Start start = new Start();
        start.by = user.distributorCode;
        start.courseId = courseId;
        start.startedOn = now();
        seed.activity.started.add(start);
        return common(true, "Course started");
    }

    JsonObject completeContent(User user, long contentId) {
        if (content(contentId) == null) {
            return common(false, "No such content: " + contentId);
        }
        if (completion(user, contentId) != null) {
            return common(true, "Content already completed");
        }
        Completion completion = new Completion();
        completion.by = user.distributorCode;
        completion.contentId = contentId;
        completion.completedOn = now();
        seed.activity.completions.add(completion);
        return common(true, "Content completed");
    }

    JsonObject updateFavorite(User user, long courseId, String toggle) {
        if (course(courseId) == null) {
            return common(false, "No such course: " + courseId);
        }
        if (!"true".equalsIgnoreCase(toggle) && !"false".equalsIgnoreCase(toggle)) {
            return common(false, "The toggle must be true or false");
        }
        boolean value = Boolean.parseBoolean(toggle.toLowerCase(Locale.ROOT));
        Favorite favorite = null;
        for (Favorite candidate : seed.activity.favorites) {
            if (candidate.courseId == courseId && candidate.by.equalsIgnoreCase(user.distributorCode)) {
                favorite = candidate;
            }
        }
        if (favorite == null) {
            favorite = new Favorite();
            favorite.id = ++nextFavoriteId;
            favorite.by = user.distributorCode;
            favorite.courseId = courseId;
            seed.activity.favorites.add(favorite);
        }
        favorite.favorite = value;
        favorite.updatedOn = now();
        return common(true, value ? "Added to favourites" : "Removed from favourites");
    }

    JsonObject submitRating(User user, JsonObject body) {
        Long contentId = longField(body, "contentId");
        Double value = doubleField(body, "ratingValue");
        if (contentId == null || content(contentId) == null) {
            return common(false, "No such content");
        }
        if (value == null || value <= 0 || value > 5) {
            return common(false, "The rating must be above 0 and at most 5");
        }
        Rating rating = rating(user, contentId);
        if (rating == null) {
            rating = new Rating();
            rating.id = ++nextRatingId;
            rating.by = user.distributorCode;
            rating.contentId = contentId;
            seed.activity.ratings.add(rating);
        }
        rating.value = value.floatValue();
        rating.ratedOn = now();
        double sum = 0;
        long count = 0;
        for (Rating candidate : seed.activity.ratings) {
            if (candidate.contentId == contentId) {
                sum += candidate.value;
                count++;
            }
        }
        JsonObject result = common(true, "Thank you for your rating");
        JsonObject model = new JsonObject();
        model.addProperty("avgRating", round(sum / count));
        model.addProperty("totalRatingCount", count);
        model.addProperty("userRating", rating.value);
        result.add("model", model);
        return result;
    }

    JsonObject submitQuestion(User user, JsonObject body) {
        Long contentId = longField(body, "contentId");
        String text = stringField(body, "question");
        if (contentId == null || content(contentId) == null) {
            return common(false, "No such content");
        }
        if (text == null || text.trim().isEmpty()) {
            return common(false, "The question is empty");
        }
        Question question = new Question();
        question.contentDistributorQnAId = ++nextQuestionId;
        question.contentId = contentId;
        question.askedBy = user.distributorCode;
        question.question = text.trim();
        question.askedOn = now();
        seed.questions.add(question);
        return common(true, "Your question has been submitted");
    }

    JsonObject likeQuestion(JsonObject body) {
        Long id = longField(body, "contentDistributorQnAId");
        Question question = id == null ? null : question(id);
        if (question == null) {
            return common(false, "No such question");
        }
        JsonElement liked = body.get("liked");
        if (liked == null || !liked.isJsonPrimitive()) {
            return common(false, "liked must be true or false");
        }
        if (liked.getAsBoolean()) {
            question.likeCount++;
            return common(true, "Liked");
        }
        question.likeCount = Math.max(0, question.likeCount - 1);
        return common(true, "Like removed");
    }

    JsonObject logVisit(User user, JsonObject body) {
        String logType = stringField(body, "logType");
        String entityType = stringField(body, "entityType");
        Long entityId = longField(body, "entityId");
        if (logType == null || entityType == null || entityId == null) {
            return common(false, "logType, entityType and entityId are needed");
        }
        boolean known;
        if (entityType.equals("CATEGORY")) {
            known = category(entityId) != null;
        } else if (entityType.equals("COURSE")) {
            known = course(entityId) != null;
        } else if (entityType.equals("CONTENT")) {
            known = content(entityId) != null;
        } else {
            known = false;
        }
        if (!known) {
            return common(false, "No such " + entityType + ": " + entityId);
        }
        Visit visit = new Visit();
        visit.by = user.distributorCode;
        visit.logType = logType;
        visit.entityType = entityType;
        visit.entityId = entityId;
        visit.visitedOn = now();
        seed.activity.visits.add(visit);
        record("logVisit " + user.distributorCode + " " + logType + " " + entityType + " " + entityId);
        return common(true, "Visit recorded");
    }

    JsonObject loginSuccess(User user) {
        record("loginSuccess " + user.distributorCode);
        return common(true, "Login recorded");
    }

    JsonObject updateFcmToken(String distributorCode, String fcmToken) {
        User user = user(distributorCode);
        if (user == null) {
            return common(false, "No such distributor");
        }
        if (fcmToken == null || fcmToken.trim().isEmpty()) {
            return common(false, "The FCM token is empty");
        }
        user.fcmToken = fcmToken;
        record("fcmToken " + user.distributorCode + " " + fcmToken);
        return common(true, "FCM token updated");
    }

    // ---- notifications ----

    JsonArray notifications(String distributorCode, boolean zh) {
        JsonArray result = new JsonArray();
        List<Question> answered = new ArrayList<>();
        for (Question question : seed.questions) {
            if (question.answer != null && question.askedBy.equalsIgnoreCase(distributorCode)) {
                answered.add(question);
            }
        }
        Collections.sort(answered, new Comparator<Question>() {
            @Override
            public int compare(Question a, Question b) {
                return b.answeredOn.compareTo(a.answeredOn);
            }
        });
        for (Question question : answered) {
            Content content = content(question.contentId);
            Course course = course(content.courseIds.get(0));
            Category category = category(course.categoryId);
            User asker = user(question.askedBy);
            JsonObject json = new JsonObject();
            json.addProperty("contentDistributorQnAId", question.contentDistributorQnAId);
            json.addProperty("contentId", question.contentId);
            json.addProperty("question", question.question);
            json.addProperty("answer", question.answer);
            json.addProperty("published", true);
            json.addProperty("reviewed", true);
            json.addProperty("display", true);
            json.addProperty("askedOn", iso(question.askedOn));
            json.addProperty("askedBy", question.askedBy);
            json.addProperty("askedByFullName", asker == null ? question.askedBy : asker.fullName);
            json.addProperty("answeredOn", iso(question.answeredOn));
            json.addProperty("answeredBy", question.answeredBy);
            json.addProperty("likeCount", question.likeCount);
            json.addProperty("userNotified", question.userReadOn != null);
            json.addProperty("userReadOn", iso(question.userReadOn));
            json.addProperty("courseId", course.courseId);
            json.addProperty("categoryId", category.categoryId);
            json.addProperty("contentTitle", pick(zh, content.titleEn, content.titleZh));
            json.addProperty("courseTitle", pick(zh, course.titleEn, course.titleZh));
            json.addProperty("categoryTitle", pick(zh, category.titleEn, category.titleZh));
            result.add(json);
        }
        return result;
    }

    /** Marks the user's answered questions among ids ("12" or "12,13") read. */
    JsonObject markRead(User user, String ids) {
        int marked = 0;
        if (ids != null) {
            for (String part : ids.split("[,;\\s]+")) {
                Question question;
                try {
                    question = part.isEmpty() ? null : question(Long.parseLong(part));
                } catch (NumberFormatException e) {
                    question = null;
                }
                if (question != null && question.answer != null && question.askedBy.equalsIgnoreCase(user.distributorCode)) {
                    if (question.userReadOn == null) {
                        question.userReadOn = now();
                        record("markRead " + user.distributorCode + " " + question.contentDistributorQnAId);
                    }
                    marked++;
                }
            }
        }
        if (marked == 0) {
            return common(false, "No matching notifications");
        }
        return common(true, marked + " notification(s) marked read");
    }

    // ---- user and password ----

    JsonObject userInfo(User user) {
        JsonObject model = new JsonObject();
        model.addProperty("username", user.distributorCode);
        model.addProperty("fullName", user.fullName);
        model.addProperty("distributorClass", user.distributorClass);
        model.addProperty("userType", user.userType);
        model.addProperty("isCredentialsNonExpired", !user.credentialsExpired);
        model.addProperty("passwordReset", user.credentialsExpired ? "Y" : "N");
        JsonObject result = common(true, "User info");
        result.add("model", model);
        return result;
    }

    JsonObject resetPassword(JsonObject body) {
        String code = stringField(body, "distributorCode");
        String email = stringField(body, "email");
        User user = user(code);
        if (user == null || email == null || !user.email.equalsIgnoreCase(email.trim())) {
            return common(false, "The distributor code and e-mail do not match");
        }
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            password.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
        }
        user.password = password.toString();
        user.credentialsExpired = true;
        // The stand-in's mail: the temporary password goes to the log instead of an inbox.
        record("resetMail " + user.distributorCode + " " + user.email + " " + user.password);
        return common(true, "A temporary password has been sent to your e-mail");
    }

    JsonObject updatePassword(User user, JsonObject body) {
        String password = stringField(body, "password");
        String rePassword = stringField(body, "rePassword");
        if (password == null || password.isEmpty()) {
            return common(false, "The password is empty");
        }
        if (!password.equals(rePassword)) {
            return common(false, "The passwords do not match");
        }
        user.password = password;
        user.credentialsExpired = false;
        return common(true, "Password updated");
    }

    // ---- reports ----

    JsonArray learningRecord(User user, boolean zh) {
        Map<Long, String[]> visited = new LinkedHashMap<>();
        for (Visit visit : seed.activity.visits) {
            if (visit.entityType.equals("CONTENT") && visit.by.equalsIgnoreCase(user.distributorCode)) {
                span(visited, visit.entityId, visit.visitedOn);
            }
        }
        for (Completion completion : seed.activity.completions) {
            if (completion.by.equalsIgnoreCase(user.distributorCode)) {
                span(visited, completion.contentId, completion.completedOn);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, String[]> entry : visited.entrySet()) {
            Content content = content(entry.getKey());
            Course course = course(content.courseIds.get(0));
            Category category = category(course.categoryId);
            JsonObject json = new JsonObject();
            json.addProperty("id", user.distributorCode + "-" + content.contentId);
            json.addProperty("categoryId", category.categoryId);
            json.addProperty("categoryTitle", pick(zh, category.titleEn, category.titleZh));
            json.addProperty("courseId", course.courseId);
            json.addProperty("courseTitle", pick(zh, course.titleEn, course.titleZh));
            json.addProperty("contentId", content.contentId);
            json.addProperty("contentTitle", pick(zh, content.titleEn, content.titleZh));
            json.addProperty("firstVisitedOn", entry.getValue()[0]);
            json.addProperty("lastVisitedOn", entry.getValue()[1]);
            json.addProperty("performedBy", user.distributorCode);
            json.addProperty("status", completion(user, content.contentId) != null ? "COMPLETE" : "IN_PROGRESS");
            rows.add(json);
        }
        return newestFirst(rows, "lastVisitedOn");
    }

    JsonArray favoriteCourses(User user, boolean zh) {
        List<JsonObject> rows = new ArrayList<>();
        for (Favorite favorite : seed.activity.favorites) {
            if (!favorite.favorite || !favorite.by.equalsIgnoreCase(user.distributorCode)) {
                continue;
            }
            Course course = course(favorite.courseId);
            Map<Long, String[]> visited = new HashMap<>();
            for (Visit visit : seed.activity.visits) {
                if (visit.entityType.equals("COURSE") && visit.by.equalsIgnoreCase(user.distributorCode)) {
                    span(visited, visit.entityId, visit.visitedOn);
                }
            }
            String[] span = visited.get(course.courseId);
            JsonObject json = new JsonObject();
            json.addProperty("courseDistributorFavoriteId", favorite.id);
            json.addProperty("courseId", course.courseId);
            json.addProperty("courseTitle", pick(zh, course.titleEn, course.titleZh));
            json.addProperty("distributorCode", user.distributorCode);
            json.addProperty("favorite", true);
            json.addProperty("firstVisitedOn", span == null ? null : span[0]);
            json.addProperty("lastVisitedOn", span == null ? null : span[1]);
            json.addProperty("lastUpdatedOn", favorite.updatedOn);
            rows.add(json);
        }
        return newestFirst(rows, "lastUpdatedOn");
    }

    JsonArray ratingRecord(User user, boolean zh) {
        List<JsonObject> rows = new ArrayList<>();
        for (Rating rating : seed.activity.ratings) {
            if (!rating.by.equalsIgnoreCase(user.distributorCode)) {
                continue;
            }
            Content content = content(rating.contentId);
            JsonObject json = new JsonObject();
            json.addProperty("contentDistributorRatingId", rating.id);
            json.addProperty("contentId", content.contentId);
            json.addProperty("contentTitle", pick(zh, content.titleEn, content.titleZh));
            json.addProperty("courseId", content.courseIds.get(0));
            json.addProperty("ratedBy", user.distributorCode);
            json.addProperty("ratedOn", rating.ratedOn);
            json.addProperty("ratingValue", rating.value);
            rows.add(json);
        }
        return newestFirst(rows, "ratedOn");
    }

    /** The user and the tree under them, each member with their own totals. */
    JsonObject downline(User user) {
        Set<Long> visitedContents = new LinkedHashSet<>();
        Set<Long> completedContents = new LinkedHashSet<>();
        String lastVisit = null;
        for (Visit visit : seed.activity.visits) {
            if (visit.by.equalsIgnoreCase(user.distributorCode)) {
                if (visit.entityType.equals("CONTENT")) {
                    visitedContents.add(visit.entityId);
                }
                if (lastVisit == null || visit.visitedOn.compareTo(lastVisit) > 0) {
                    lastVisit = visit.visitedOn;
                }
            }
        }
        for (Completion completion : seed.activity.completions) {
            if (completion.by.equalsIgnoreCase(user.distributorCode)) {
                completedContents.add(completion.contentId);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("distributorNo", user.distributorCode);
        json.addProperty("distributorName", user.fullName);
        json.addProperty("distributorClassName", user.distributorClass);
        json.addProperty("distributorClassOrder", user.classOrder);
        json.addProperty("activeStatus", user.activeStatus);
        json.addProperty("totalVisitedContent", visitedContents.size());
        json.addProperty("totalCompletedContent", completedContents.size());
        json.addProperty("lastVisit", lastVisit);
        JsonArray children = new JsonArray();
        for (User member : seed.users) {
            if (member.upline != null && member.upline.equalsIgnoreCase(user.distributorCode)) {
                children.add(downline(member));
            }
        }
        json.add("downlineDetailList", children);
        return json;
    }

    private static void span(Map<Long, String[]> spans, long id, String date) {
        String[] span = spans.get(id);
        if (span == null) {
            spans.put(id, new String[] {date, date});
        } else {
            if (date.compareTo(span[0]) < 0) {
                span[0] = date;
            }
            if (date.compareTo(span[1]) > 0) {
                span[1] = date;
            }
        }
    }

    private static JsonArray newestFirst(List<JsonObject> rows, final String dateKey) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(dateKey).getAsString().compareTo(a.get(dateKey).getAsString());
            }
        });
        JsonArray result = new JsonArray();
        for (JsonObject row : rows) {
            result.add(row);
        }
        return result;
    }

    // ---- lookups ----

    User user(String distributorCode) {
        if (distributorCode == null) {
            return null;
        }
        for (User user : seed.users) {
            if (user.distributorCode.equalsIgnoreCase(distributorCode.trim())) {
                return user;
            }
        }
        return null;
    }

    private Category category(long id) {
        for (Category category : seed.categories) {
            if (category.categoryId == id) {
                return category;
            }
        }
        return null;
    }

    private Course course(long id) {
        for (Course course : seed.courses) {
            if (course.courseId == id) {
                return course;
            }
        }
        return null;
    }

    private Content content(long id) {
        for (Content content : seed.contents) {
            if (content.contentId == id) {
                return content;
            }
        }
        return null;
    }

    private Question question(long id) {
        for (Question question : seed.questions) {
            if (question.contentDistributorQnAId == id) {
                return question;
            }
        }
        return null;
    }

    private List<Category> sortedCategories() {
        List<Category> list = new ArrayList<>(seed.categories);
        Collections.sort(list, new Comparator<Category>() {
            @Override
            public int compare(Category a, Category b) {
                return Integer.compare(a.sortOrder, b.sortOrder);
            }
        });
        return list;
    }

    private List<Course> sortedCourses() {
        List<Course> list = new ArrayList<>(seed.courses);
        Collections.sort(list, new Comparator<Course>() {
            @Override
            public int compare(Course a, Course b) {
                return Integer.compare(a.sortOrder, b.sortOrder);
            }
        });
        return list;
    }

    private List<Question> questionsNewestFirst() {
        List<Question> list = new ArrayList<>(seed.questions);
        Collections.sort(list, new Comparator<Question>() {
            @Override
            public int compare(Question a, Question b) {
                return b.askedOn.compareTo(a.askedOn);
            }
        });
        return list;
    }

    /** The contents of a course in the given languages (all of them when langs is null). */
    private List<Content> contentsOf(Course course, Set<String> langs) {
        List<Content> list = new ArrayList<>();
        for (Content content : seed.contents) {
            if (content.courseIds.contains(course.courseId)
                    && (langs == null || langs.contains(content.langCode.toLowerCase(Locale.ROOT)))) {
                list.add(content);
            }
        }
        return list;
    }

    private boolean started(User user, long courseId) {
        for (Start start : seed.activity.started) {
            if (start.courseId == courseId && start.by.equalsIgnoreCase(user.distributorCode)) {
                return true;
            }
        }
        return false;
    }

    private boolean courseCompleted(User user, Course course) {
        List<Content> contents = contentsOf(course, null);
        for (Content content : contents) {
            if (completion(user, content.contentId) == null) {
                return false;
            }
        }
        return !contents.isEmpty();
    }

    private Completion completion(User user, long contentId) {
        for (Completion completion : seed.activity.completions) {
            if (completion.contentId == contentId && completion.by.equalsIgnoreCase(user.distributorCode)) {
                return completion;
            }
        }
        return null;
    }

    private Rating rating(User user, long contentId) {
        for (Rating rating : seed.activity.ratings) {
            if (rating.contentId == contentId && rating.by.equalsIgnoreCase(user.distributorCode)) {
                return rating;
            }
        }
        return null;
    }

    private Favorite favorite(User user, long courseId) {
        for (Favorite favorite : seed.activity.favorites) {
            if (favorite.favorite && favorite.courseId == courseId && favorite.by.equalsIgnoreCase(user.distributorCode)) {
                return favorite;
            }
        }
        return null;
    }

    // ---- helpers ----

    static JsonObject common(boolean success, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        return json;
    }

    private String url(String path) {
        return path == null ? null : baseUrl + path;
    }

    private static void texts(JsonObject json, boolean zh, String titleEn, String titleZh,
                              String descriptionEn, String descriptionZh) {
        json.addProperty("title", pick(zh, titleEn, titleZh));
        json.addProperty("titleEn", titleEn);
        json.addProperty("titleZh", titleZh);
        json.addProperty("description", pick(zh, descriptionEn, descriptionZh));
        json.addProperty("descriptionEn", descriptionEn);
        json.addProperty("descriptionZh", descriptionZh);
    }

    private static String pick(boolean zh, String english, String chinese) {
        return zh && chinese != null ? chinese : english;
    }

    private static String join(List<String> parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(text.length() == 0 ? "" : ", ").append(part);
        }
        return text.toString();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat(PLAIN_DATE, Locale.ROOT).format(new Date());
    }

    private static boolean isNew(String until) {
        return until != null && until.compareTo(now()) > 0;
    }

    /** A seed-format date in the ISO form the app parses, or null. */
    private static String iso(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(PLAIN_DATE, Locale.ROOT).parse(plain);
            return new SimpleDateFormat(ISO_DATE, Locale.ROOT).format(date);
        } catch (ParseException e) {
            throw new IllegalStateException("bad date in the data: " + plain, e);
        }
    }

    private static String stringField(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static Long longField(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        try {
            return new java.math.BigDecimal(value.getAsString().trim()).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    private static Double doubleField(JsonObject body, String name) {
        JsonElement value = body.get(name);
        JsonPrimitive primitive = value == null || !value.isJsonPrimitive() ? null : value.getAsJsonPrimitive();
        if (primitive == null) {
            return null;
        }
        try {
            return Double.parseDouble(primitive.getAsString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- the seed, as Gson reads it; the activity lists grow with the requests ----

    static final class Seed {
        Client client;
        List<User> users;
        List<Category> categories;
        List<Course> courses;
        List<Content> contents;
        List<Question> questions;
        Activity activity;
    }

    static final class Client {
        String id;
        String secret;
        String grantType;
    }

    static final class User {
        String distributorCode;
        String password;
        String email;
        String fullName;
        String distributorClass;
        String classOrder;
        String userType;
        String activeStatus;
        String upline;
        boolean credentialsExpired;
        String fcmToken;
    }

    static final class Category {
        long categoryId;
        int sortOrder;
        String titleEn;
        String titleZh;
        String descriptionEn;
        String descriptionZh;
        String image;
    }

    static final class Course {
        long courseId;
        long categoryId;
        int sortOrder;
        String titleEn;
        String titleZh;
        String descriptionEn;
        String descriptionZh;
        String image;
        String publisherName;
        String publishedOn;
        String releaseDate;
        String newLabelDate;
    }

    static final class Content {
        long contentId;
        List<Long> courseIds;
        String contentType;
        String langCode;
        String titleEn;
        String titleZh;
        String descriptionEn;
        String descriptionZh;
        String media;
        String textEn;
        String textZh;
        String releaseDate;
        String newLabelDate;
        List<Tag> tags;
        List<Stored> relatedImages;
        List<Stored> attachments;
        List<Track> textTracks;
    }

    static final class Tag {
        long contentTagId;
        String tag;
    }

    static final class Stored {
        long contentStorageId;
        String title;
        String label;
        String file;
    }

    static final class Track {
        String lang;
        String langLabel;
        boolean isDefault;
        String file;
        List<String> cues;
    }

    static final class Question {
        long contentDistributorQnAId;
        long contentId;
        String askedBy;
        String question;
        String askedOn;
        String answer;
        String answeredBy;
        String answeredOn;
        long likeCount;
        String userReadOn;
    }

    static final class Activity {
        List<Rating> ratings;
        List<Favorite> favorites;
        List<Start> started;
        List<Completion> completions;
        List<Visit> visits;
    }

    static final class Rating {
        long id;
        String by;
        long contentId;
        float value;
        String ratedOn;
    }

    static final class Favorite {
        long id;
        String by;
        long courseId;
        boolean favorite;
        String updatedOn;
    }

    static final class Start {
        String by;
        long courseId;
        String startedOn;
    }

    static final class Completion {
        String by;
        long contentId;
        String completedOn;
    }

    static final class Visit {
        String by;
        String logType;
        String entityType;
        long entityId;
        String visitedOn;
    }
}
