/*
 * Loads a paged list of categories from the server, then pages through the media of every
 * category, and hands the filled categories to a callback in their original order. get pages the
 * categories command until the server reports no next page, then passes the collected list to
 * loadMedia. loadMedia starts one paged media request per category at the same time and tracks the
 * unfinished ones in idsLeft. Subclasses turn raw reply values into categories and media and build
 * each finished category. A reply that reports failure ends its paging chain without reaching
 * loaded, so the callback is not called.
 */
package drug.vokrug.system.command.chunk;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ChunkHelper<CATEGORY extends ChunkHelper.Id, MEDIA> {

	public final int categoriesCommandCode;
	public final int categoryCommandCode;
	public final int limit;
	public final String name;

	public ChunkHelper(int categoriesCommandCode, int categoryCommandCode, int limit, String name) {
		this.categoriesCommandCode = categoriesCommandCode;
		this.categoryCommandCode = categoryCommandCode;
		this.limit = limit;
		this.name = name;
	}

	/**
	 * Hooks that one paged load needs: build the command for a page, add a reply's payload to the
	 * shared list, and receive the whole list after the last page.
	 */
	public interface ChunkRequest<T> {
		Command createCommand(int limit, int offset, long id);

		void accumulate(List<T> items, Object value);

		void loaded(List<T> items);
	}

	/**
	 * Sends one page and, from the reply handler, recursively requests the next one at offset +
	 * limit, so with limit 20 the offsets are 0, 20, 40 until hasNext is false. Every page appends
	 * to the same items list.
	 */
	private static <T> void requestCategoryList(final long categoryId, final int limit, final int offset, final List<T> items, final ChunkRequest<T> request) {
		Command command = request.createCommand(limit, offset, categoryId);
		Command.OnParseFinished onParseFinished = new Command.OnParseFinished() {

			@Override
			public void onParseFinished(long queryId, Object[] params) {
				// The first reply parameter is expected to be a Boolean array holding the success
				// flag and then the has-next flag, and the second parameter is the page payload.
				Boolean[] info = (Boolean[])params[0];
				boolean success = info[0];
				boolean hasNext = info[1];
				// This runs before the success check, so a page marked unsuccessful still adds its
				// payload to items.
				request.accumulate(items, params[1]);

				if (!success) {
					return;
				}
				if (hasNext) {
					requestCategoryList(categoryId, limit, offset + limit, items, request);
				} else {
					request.loaded(items);
				}
			}

			@Override
			public void serverError(long idQuery) {
			}

			@Override
			public void timeout() {
			}
		};
		command.send(onParseFinished);
	}

	public interface Id {
		long getId();
	}

	/**
	 * The categories list starts at offset 0, and the id 0 it passes is not used, because this
	 * command carries only limit and offset.
	 */
	public void get(final Callback<CATEGORY> cb) {
		log("get");
		ChunkRequest<CATEGORY> request = new ChunkRequest<CATEGORY>() {
			@Override
			public Command createCommand(int limit, int offset, long id) {
				Command command = new Command(categoriesCommandCode, Components.getCommandQueueComponent()){};
				command.addParam(new long[]{limit, offset});
				return command;
			}

			@Override
			public void accumulate(List<CATEGORY> items, Object value) {
				log("accumulate categories");
				items.addAll(createCategoryList(value));
			}

			@Override
			public void loaded(List<CATEGORY> items) {
				log("categories loaded");
				loadMedia(items, cb);
			}
		};
		requestCategoryList(0L, limit, 0, new ArrayList<>(), request);
	}

	private void loadMedia(List<CATEGORY> categories, final Callback<CATEGORY> cb) {
		// A separate copy is needed because entries are removed from it as categories finish,
		// while categories itself keeps the order used to build the result.
		final List<CATEGORY> idsLeft = new ArrayList<>(categories);
		final Map<Long, CATEGORY> fullCategories = new HashMap<>();
		// Without this early return, the loop below would start no requests and the callback would
		// never fire.
		if (categories.isEmpty()) {
			cb.loaded(new ArrayList<>());
			return;
		}
		for (final CATEGORY category : categories) {
			ChunkRequest<MEDIA> request = new ChunkRequest<MEDIA>() {
				@Override
				public Command createCommand(int limit, int offset, long id) {
					log("create command media");
					Command comm = new Command(categoryCommandCode, Components.getCommandQueueComponent()){};
					createMediaCommandParameters(limit, offset, id, comm);
					return comm;
				}

				@Override
				public void accumulate(List<MEDIA> items, Object value) {
					log("accumulate media");
					items.addAll(createMedias(category, value));
				}

				@Override
				public void loaded(List<MEDIA> medias) {
					// Replies can finish in any order, so the callback fires only when the last
					// outstanding category is removed.
					idsLeft.remove(category);
					CATEGORY fullCategory = createCategory(category, medias);
					fullCategories.put(fullCategory.getId(), fullCategory);
					if (idsLeft.isEmpty()) {
						// The result follows the order of the input list, not the order of
						// completion, and it is looked up by id, so two input categories with the
						// same id both get whichever one was stored last.
						final List<CATEGORY> result = new ArrayList<>();
						for (CATEGORY c : categories) {
							result.add(fullCategories.get(c.getId()));
						}
						cb.loaded(result);
						log("cb.loaded");
					}

					log("idsLeft size " + idsLeft.size());
				}
			};

			// With an empty category list no request is sent and the callback fires with an empty result.
			requestCategoryList(category.getId(), limit, 0, new ArrayList<>(), request);
		}
	}

	protected abstract CATEGORY createCategory(CATEGORY category, final List<MEDIA> stickers);

	/**
	 * By default the parameters are sent as category id, then limit, then offset. This differs
	 * from the categories command, which sends only limit and offset. Subclasses may override it.
	 */
	protected void createMediaCommandParameters(int limit, int offset, long categoryId, Command command) {
		command.addParam(new long[]{categoryId, limit, offset});
	}

	protected abstract List<MEDIA> createMedias(CATEGORY category, Object value);

	protected abstract List<CATEGORY> createCategoryList(Object value);


	// Logging is disabled.
	private void log(String message) {
	}

	public interface Callback<CATEGORY> {
		void loaded(List<CATEGORY> categories);
	}
}
