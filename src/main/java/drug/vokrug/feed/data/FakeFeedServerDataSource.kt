/*
 * Serves the feed data-source contract from generated in-memory data rather than a network. Every
 * implemented method wraps its answer in Maybe.just, so a subscriber gets it as soon as it
 * subscribes. Posts, images and comments come from the private generate helpers, which mix the
 * fixed id, size and text lists with java.util.Random and UUID values, so repeated calls give
 * different content. Paging is imitated by counters: newChunkCount and oldChunkCount for the two
 * post directions, and commentsChunkCount for each post id. Each request bumps its counter, and
 * once a counter reaches five the generators return empty lists; destroy leaves the counters
 * untouched.
 */
package drug.vokrug.feed.data

import android.content.Context
import android.net.Uri

import drug.vokrug.getRandomElement
import drug.vokrug.RequestResult
import drug.vokrug.content.ContentPost
import drug.vokrug.content.ContestReduced
import drug.vokrug.content.PostComment
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.content.PostDataImage
import drug.vokrug.content.PostMark
import drug.vokrug.feed.domain.CreateCommentAnswer
import drug.vokrug.feed.domain.CreatePostAnswer
import drug.vokrug.feed.domain.GeneratePostContentIdAnswer
import drug.vokrug.feed.domain.HidePostAnswer
import drug.vokrug.feed.domain.MarkCommentAnswer
import drug.vokrug.feed.domain.MarkPostAnswer
import drug.vokrug.feed.domain.RemoveCommentAnswer
import drug.vokrug.feed.domain.RemovePostAnswer
import drug.vokrug.feed.domain.RequestCommentsAnswer
import drug.vokrug.feed.domain.RequestPostsAnswer
import drug.vokrug.feed.domain.RequestRepliesAnswer
import drug.vokrug.feed.domain.UploadingState
import drug.vokrug.user.User
import drug.vokrug.user.UserRole

import io.reactivex.Flowable
import io.reactivex.Maybe

import java.util.Random
import java.util.UUID

import javax.inject.Inject

class FakeFeedServerDataSource @Inject constructor(

): IFeedDataSource {
    companion object {
        /**
         * Number of post chunks per direction that still get content; generateFeedPostChunk checks
         * newChunkCount and oldChunkCount against it.
         */
        private const val CHUNK_COUNT_LIMIT = 5
        /**
         * Exclusive bound for Random.nextInt, so a post gets 1 to 5 images.
         */
        private const val POST_CONTENTS_COUNT_LIMIT = 5
        /**
         * Exclusive bound for Random.nextInt, so a post carries 1 to 3 last comments.
         */
        private const val POST_LAST_COMMENT_COUNT_LIMIT = 3
    }
    /**
     * Requests served so far for newer (true) and older (false) post chunks. Each counter only
     * grows.
     */
    private var newChunkCount: Long = 0
    private var oldChunkCount: Long = 0

    /**
     * Source of post authors and comment user ids. The users list below is built from the same
     * ids, so every generated author has a matching User in the same answer.
     */
    private val userIds = listOf<Long>(
        110460246,
        1082244121,
        1904353522,
        27,
    )

    private val photoIds = listOf<Long>(
        53910804054,
        53882886742,
        53697566294,
        53748206678,
    )

    /**
     * Height and width are drawn independently from this list, so an image can be 300 by 600 as
     * well as square.
     */
    private val sizes = listOf<Long>(
        300,
        400,
        600,
    )

    /**
     * Sent with every post, comment and reply answer.
     */
    private val users = listOf<User>(
        User(userIds[0], photoIds[2], 18, 0, "nick0", "status0", true, false, 1, UserRole.USUAL),
        User(userIds[1], 53901866009, 18, 0, "nick1", "status1", true, true, 0, UserRole.USUAL),
        User(userIds[2], 53631391218, 18, 0, "nick2", "status2", false, false, 0, UserRole.USUAL),
        User(userIds[3], 53935280923, 18, 0, "nick3", "status3", false, false, 0, UserRole.USUAL),
    )

    /**
     * Shared text pool for both the reduced last comments on posts and the full comments.
     */
    private val comments = listOf(
        "Бомба!",
        "Пушка!",
        "Мне б так жить!",
        "А видели какой госдолг у Америки?!",
        "Бред какой-то! Ну как можно такое выкладывать в паблик?!",
        "Без комментариев",
        "Lol!",
        "Kek!",
        "Чебурек!",
        "Meh!",
        "Чет ору",
        "Красотища!",
        "Скука!",
        "У Трампа усы и то красивше",
        "Бреееед же..",
    )

    private val texts = listOf(
        "We are the champions, my friends тумс-тумс-тумс And we'll keep on fighting 'til the end тумс-тумс We are the champions We are the champions No time for loosers 'Cause we are the champions of the world",
        "Мы писали мы писали наши пальчики устали, посидим и отдохнем, дальше код писать пойдем",
        "Ничего писать не буду, мой пост все скажет сам за себя!",
    )

    /**
     * Shared by requestPostComments and requestCommentReplies, so both draw on the same five-chunk
     * budget for a post id.
     */
    private var commentsChunkCount = hashMapOf<Long, Int>() // post id to chunk count

    override fun generateContentId(context: Context, content: Uri): Maybe<GeneratePostContentIdAnswer> {
        // The content uri is echoed back, and the id is picked from photoIds. The context is not
        // read.
        return Maybe.just(
            GeneratePostContentIdAnswer(
                RequestResult.SUCCESS,
                content,
                9L,
                photoIds.getRandomElement()
            )
        )
    }

    override fun uploadContent(
        context: Context,
        uri: Uri,
        contentId: Long,
        attemptsCount: Int,
        chunkSize: Int,
        quality: Int,
        size: Int
    ): Flowable<UploadingState> {
        TODO("not implemented")
    }

    override fun createPost(
        contentIds: List<Long>,
        text: String?,
        toRecommended: Boolean,
        featured: Boolean
    ): Maybe<CreatePostAnswer> {
        // A whole random post is generated only to take its id and date. The content ids, text and
        // flags passed in do not affect the answer.
        generateFeedPost(true).let { post ->
            return Maybe.just(
                CreatePostAnswer(
                    RequestResult.SUCCESS,
                    0,
                    post.id,
                    post.date,
                    emptyList(),
                    emptyList(),
                    0,
                )
            )
        }
    }

    override fun requestSubscriptionPosts(
        limit: Long,
        postDate: Long?,
        postId: Long?,
        newer: Boolean
    ): Maybe<RequestPostsAnswer> {
        // newer chooses which chunk counter advances. postDate and postId are not read, so paging
        // depends only on how many calls came before.
        generateFeedPostChunk(limit, newer).let { (posts, complete) ->
            return Maybe.just(RequestPostsAnswer(RequestResult.SUCCESS, posts, users, complete))
        }
    }

    override fun requestInterestPosts(
        limit: Long,
        postDate: Long?,
        postId: Long?,
        newer: Boolean
    ): Maybe<RequestPostsAnswer> {
        return Maybe.just(RequestPostsAnswer(RequestResult.ERROR))
    }

    override fun createComment(postId: Long, parentCommentId: Long, text: String): Maybe<CreateCommentAnswer> {
        // The comment id is the low 64 bits of a random UUID, so it can be negative.
        return Maybe.just(CreateCommentAnswer(RequestResult.SUCCESS, 0, UUID.randomUUID().leastSignificantBits, 100))
    }

    override fun requestPostComments(
        postId: Long,
        commentDate: Long?,
        commentId: Long?,
        limit: Long,
        childrenLimit: Long
    ): Maybe<RequestCommentsAnswer> {
        // The childrenLimit argument is ignored and three children are generated per root comment.
        // With limit 10 the answer holds 10 roots plus 30 children, 40 comments in all.
        generateFeedPostCommentChunk(
            postId,
            limit,
            3
        ).let { (comments, complete) ->
            return Maybe.just(
                RequestCommentsAnswer(
                    RequestResult.SUCCESS,
                    comments,
                    users,
                    complete
                )
            )
        }
    }

    override fun requestCommentReplies(
        postId: Long,
        rootCommentId: Long,
        commentDate: Long?,
        commentId: Long?,
        limit: Long
    ): Maybe<RequestRepliesAnswer> {
        // No children are generated, and every comment gets parentId 0. rootCommentId is not used.
        generateFeedPostCommentChunk(postId, limit, 0).let { (comments, complete) ->
            return Maybe.just(
                RequestRepliesAnswer(
                    RequestResult.SUCCESS,
                    comments,
                    users,
                    complete
                )
            )
        }
    }

    override fun markPost(postId: Long, mark: Long): Maybe<MarkPostAnswer> {
        return Maybe.just(MarkPostAnswer(RequestResult.SUCCESS, true))
    }

    override fun markComment(commentId: Long, mark: Long): Maybe<MarkCommentAnswer> {
        return Maybe.just(MarkCommentAnswer(RequestResult.SUCCESS, true))
    }

    override fun removePost(postId: Long): Maybe<RemovePostAnswer> {
        TODO("not implemented")
    }

    override fun removeComment(commentId: Long): Maybe<RemoveCommentAnswer> {
        TODO("not implemented")
    }

    override fun hidePost(postId: Long): Maybe<HidePostAnswer> {
        TODO("not implemented")
    }

    override fun reportPost(postId: Long, reason: Long) {
        TODO("not implemented")
    }

    override fun reportComment(commentId: Long, reason: Long) {
        TODO("not implemented")
    }

    override fun destroy() {
    }

    private fun generateFeedPostContent(): PostDataImage {
        // photoId, height and width are picked independently of one another.
        val photoId = photoIds.getRandomElement()
        val height = sizes.getRandomElement()
        val width = sizes.getRandomElement()
        return PostDataImage(
            photoId,
            height,
            width
        )
    }

    private fun generateFeedPost(newer: Boolean): ContentPost {
        // random data
        val author = userIds.getRandomElement()
        // nextInt(5) yields 0 to 4, so adding 1 gives 1 to 5 images.
        val contentsCount = Random().nextInt(POST_CONTENTS_COUNT_LIMIT) + 1
        val datas = mutableListOf<PostDataImage>()
        repeat(contentsCount) {
            datas.add(generateFeedPostContent())
        }
        val commentsCount = Random().nextInt(POST_LAST_COMMENT_COUNT_LIMIT) + 1
        val postComments = mutableListOf<PostCommentReduced>()
        repeat(commentsCount) {
            postComments.add(generateFeedPostCommentReduced())
        }

        // Random UUID bits make ids unique in practice, not by construction.
        val id = UUID.randomUUID().leastSignificantBits
        val date = System.currentTimeMillis()
        // Yields 0 or 1, stored as a Long.
        val isCommentsDisabled = Random().nextInt(2).toLong()
        // Yields 0 to 100 inclusive and goes into the vips field.
        val disLikes = Random().nextInt(101).toLong()
        val text = texts.getRandomElement()
        val marks = listOf<PostMark>()
        val contests = listOf<ContestReduced>()

        return ContentPost(
            id = id,
            author = author,
            date = date,
            oldId = 0,
            isCommentDisabled = isCommentsDisabled,
            vips = disLikes,
            text = text,
            datas = datas,
            deleted = false,
            lastComments = postComments,
            marks = marks,
            contests = contests,
        )
    }

    private fun generateFeedPostChunk(limit: Long, newer: Boolean): Pair<List<ContentPost>, Boolean> {
        val posts = mutableListOf<ContentPost>()
        // Reads the counter before incrementing it, so the first five calls in a direction
        // (counter 0 to 4) produce limit posts each.
        val chunkCount = if (newer) newChunkCount else oldChunkCount
        if (chunkCount < CHUNK_COUNT_LIMIT) {
            repeat(limit.toInt()) {
                posts.add(generateFeedPost(newer))
            }
        }
        // The counter advances even when no posts were generated. Trace: on the fifth call the
        // counter goes from 4 to 5, the posts are generated, and the flag is 5 < 5, which is
        // false. From the sixth call on, the list is empty and the flag stays false.
        if (newer) newChunkCount++ else oldChunkCount++
        return posts to if (newer) newChunkCount < CHUNK_COUNT_LIMIT else oldChunkCount < CHUNK_COUNT_LIMIT
    }

    private fun generateFeedPostCommentReduced(): PostCommentReduced {
        return PostCommentReduced(
            id = UUID.randomUUID().leastSignificantBits,
            text = comments.getRandomElement(),
        )
    }

    private fun generateFeedPostComment(postId: Long, rootCommentId: Long): PostComment {
        return PostComment(
            id = UUID.randomUUID().leastSignificantBits,
            userId = userIds.getRandomElement(),
            postId = postId,
            date = System.currentTimeMillis(),
            parentId = rootCommentId,
            childrenCount = 0,
            likesCount = 0,
            dislikesCount = 0,
            text = comments.getRandomElement(),
            datas = listOf(),
        )
    }

    private fun generateFeedPostCommentChunk(postId: Long, limit: Long, childrenLimit: Long): Pair<List<PostComment>, Boolean> {
        val posts = mutableListOf<PostComment>()
        // Same five-chunk rule as the post chunks, with 5 written inline and the count kept per
        // postId. A missing key counts as 0.
        if ((commentsChunkCount[postId] ?: 0) < 5) {
            repeat(limit.toInt()) {
                val comment = generateFeedPostComment(postId, 0)
                posts.add(comment)
                // add children
                repeat(childrenLimit.toInt()) {
                    posts.add(generateFeedPostComment(postId, comment.id))
                }
            }
        }
        commentsChunkCount[postId] = (commentsChunkCount[postId] ?: 0) + 1
        // The flag is true for the first four calls on a post id and false from the fifth, which
        // is the last call that still returns comments.
        return posts to ((commentsChunkCount[postId] ?: 0) < 5)
    }
}
