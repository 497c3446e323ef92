/*
 * Pages phone contacts into a list view in chunks and sends each chunk off for analysis before
 * handing it to the list. Each query re-subscribes to the contact source set by setContactsSource
 * on the IO scheduler, so a cold source is read again from the start. It skips the items already
 * loaded, takes one chunk, runs ContactsAnalyzeCommand2 on it, and wraps the analyzed contacts in
 * a QueryResult whose more-data flag drives paging.
 */
package drug.vokrug.system.contact;


import androidx.annotation.NonNull;

import io.reactivex.functions.Predicate;

import drug.vokrug.IOScheduler;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.config.Config;
import drug.vokrug.system.command.ContactsAnalyzeCommand2;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Collections;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;
import io.reactivex.internal.operators.flowable.FlowableSwitchIfEmpty;

import mvp.list.DuplicateFilter;
import mvp.list.ListConfig;
import mvp.list.ListState;
import mvp.list.QueryResult;

import io.reactivex.Flowable;

public class ContactsDataProvider extends ListConfig<Contact> {
    /**
     * Stays empty until setContactsSource is called, so earlier queries produce an empty final
     * result.
     */
    private Flowable rxContacts = FlowableEmpty.INSTANCE;

    public ContactsDataProvider(ListState listState) {
        super(new DuplicateFilter(), listState);
    }

    @Override
    @NonNull
    public Predicate needLoadMore() {
        // The chunk is ignored; the decision rests on the inherited hasMore state.
        return dataChunk -> hasMore;
    }

    @Override
    public Flowable query(List<Contact> list, int offset) {
        int chunkSize = Config.CONTACTS_ANALYZE_CHUNK_SIZE.getInt();
        // Skip count is loaded items plus offset, e.g. 100 shown and offset 0 skips 100.
        Flowable skipped = rxContacts.subscribeOn(IOScheduler.Companion.ioScheduler()).skip(getSkip(list, offset));
        ObjectHelper.verifyPositive(chunkSize, "count");
        ObjectHelper.verifyPositive(chunkSize, "skip");
        // Buffers the remaining items into lists of chunkSize and keeps only the first. A shorter
        // chunk marks the end: with chunkSize 50 and 120 contacts, skip 100 leaves 20, so
        // lastChunk is true.
        Flowable chunks = new io.reactivex.internal.operators.flowable.FlowableBuffer(skipped, chunkSize, chunkSize, io.reactivex.internal.util.ArrayListSupplier.asCallable()).take(1L)
                .flatMap(chunk -> requestChunk((List<Contact>) chunk, ((List<Contact>) chunk).size() < chunkSize),
                        false, Flowable.bufferSize(), Flowable.bufferSize());
        // When nothing remains after skipping, a single final empty result is emitted instead of
        // completing silently.
        return new FlowableSwitchIfEmpty(chunks, Flowable.just(new QueryResult(false, Collections.emptyList())));
    }

    private int getSkip(List<Contact> list, int offset) {
        return list.size() + offset;
    }

    private Flowable requestChunk(List<Contact> list, boolean lastChunk) {
        ContactsAnalyzeCommand2 command = new ContactsAnalyzeCommand2();
        for (Contact contact : list) {
            command.addContact(contact);
        }

        // After the command finishes, the values of its contact map, each a list, are flattened
        // back into single contacts.
        Flowable analyzed = RxUtils.observableFrom(command)
                .flatMap(result -> Flowable.fromIterable(command.getContacts().values()), false, Flowable.bufferSize(), Flowable.bufferSize())
                .flatMap(contactList -> Flowable.fromIterable((Iterable) contactList), false, Flowable.bufferSize(), Flowable.bufferSize());
        // All analyzed contacts go into one list; more data is reported only when the chunk was
        // full.
        return new io.reactivex.internal.operators.single.SingleMap(new FlowableToListSingle(analyzed), contacts -> new QueryResult(!lastChunk, (List) contacts)).toFlowable();
    }

    public void setContactsSource(Flowable source) {
        rxContacts = source;
    }
}
