/*
 * Pages the comments of one event, keeping them newest first. query finds the oldest loaded
 * comment and sends its id with a chunk size in an EventCommentsListCommand on the IO scheduler.
 * The reply is parsed into a QueryResult, and addData merges each item into the list in order.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import com.ralvilin.util.ICollection;

import drug.vokrug.IOScheduler;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.objects.system.EventComment;
import drug.vokrug.system.command.EventCommentsListCommand;

import java.util.ArrayList;
import java.util.List;

import mvp.list.DataChunk;
import mvp.list.ListConfig;
import mvp.list.NoFilter;
import mvp.list.ListState;
import mvp.list.QueryResult;

import io.reactivex.Flowable;

public class EventCommentListDataProvider extends ListConfig<EventComment> {

	/**
	 * Size of the first request, and the value reported by getMinChunkSize.
	 */
	private static final Long FIRST_CHUNK_SIZE = 1L;

	/**
	 * Size of every request after a comment has been loaded.
	 */
	public static final Long GENERAL_CHUNK_SIZE = 30L;

	private final Long eventId;

	public EventCommentListDataProvider(ListState<EventComment> data, Long eventId) {
		super(new NoFilter<>(), data);
		this.eventId = eventId;
	}


	/**
	 * Duplicates, as judged by data.contains, are dropped. The list is copied and replaced rather
	 * than changed in place. For example, times 50, 40, 20 with a new 30 stop at 20, which gives
	 * 50, 40, 30, 20. A comment with the same time as an existing one goes before it.
	 */
	private void insertItemWithOrder(EventComment comment) {
		if (data.contains(comment)) {
			return;
		}
		ArrayList<EventComment> updatedData = new ArrayList<>(data);

		Long newCommentTime = comment.getServerTime();
		int position = 0;
		// comments are kept newest first: insert after every comment with a later server time
		for (int i = 0; i < updatedData.size(); i++) {
			EventComment localComment = updatedData.get(i);
			if (localComment != null) {
				if (newCommentTime < localComment.getServerTime()) {
					position = i + 1;
				} else {
					break;
				}
			}
		}
		updatedData.add(position, comment);
		data = updatedData;
	}


	/**
	 * results[0] is a Boolean array whose element 1 becomes the all-loaded flag. results[1] holds
	 * one ICollection per comment, kept in the order received.
	 */
	private QueryResult parse(Object[] results) {
		ICollection[] commentsIC = (ICollection[]) results[1];
		ArrayList<EventComment> eventsComments = new ArrayList<>();
		for (ICollection eventIC : commentsIC) {
			eventsComments.add(new EventComment(eventIC));
		}
		final Boolean[] statusFirstChunkUploaded = (Boolean[]) results[0];
		final Boolean allDataLoaded = statusFirstChunkUploaded[1];
		return new QueryResult(allDataLoaded, eventsComments);
	}

	/**
	 * Items are inserted one at a time, so a chunk's own order and any overlap with loaded data
	 * don't matter.
	 */
	@Override
	public void addData(DataChunk dataChunk) {
		List<EventComment> comments = (List<EventComment>) dataChunk.result.items;
		for (EventComment comment : comments) {
			insertItemWithOrder(comment);
		}
	}

	@Override
	public int getMinChunkSize() {
		return FIRST_CHUNK_SIZE.intValue();
	}

	/**
	 * Null entries and entries with negative ids are skipped when looking for the oldest comment.
	 * If nothing is usable, the cursor is 0 and only FIRST_CHUNK_SIZE is requested; otherwise
	 * GENERAL_CHUNK_SIZE is requested before that comment's id.
	 */
	@Override
	public Flowable query(List<EventComment> data, int currentSize) {
		Long minServerTime = Long.MAX_VALUE;
		EventComment eldestComment = null;
		for (Object item : data) {
			EventComment comment = (EventComment) item;
			if (comment == null || comment.getId() < 0) {
				continue;
			}
			Long commentServerTime = comment.getServerTime();
			if (commentServerTime < minServerTime) {
				minServerTime = commentServerTime;
				eldestComment = comment;
			}
		}
		final Long lastCommentId = eldestComment == null ? 0L : eldestComment.getId();
		final Long maxChunkSize = lastCommentId.equals(Long.valueOf(0)) ? FIRST_CHUNK_SIZE : GENERAL_CHUNK_SIZE;
		EventCommentsListCommand command = new EventCommentsListCommand(eventId, maxChunkSize, lastCommentId);
		// subscribeOn moves the command, and parse with it, off the subscribing thread.
		return RxUtils.observableFrom(command).map(this::parse).subscribeOn(IOScheduler.Companion.ioScheduler());
	}
}
