package app.core;

import java.util.ArrayList;
import java.util.Collection;

public class BatchUtils {

    /**
     * @param list      数据集合
     * @param batchSize 批次大小
     * @param processor 数据处理器
     */
    public static <T> int processInBatches(Collection<T> list, int batchSize, BatchProcessor<T> processor) throws Exception {
        ArrayList<T> tempList = new ArrayList<>();
        int allPrcessCount = 0;
        // A collection no larger than batchSize goes to the processor once, as a single batch.
        if (list.size() <= batchSize) {
            tempList.addAll(list);
            allPrcessCount += processor.process(tempList);
        } else {
            int index = 0;
            int count = 1;
            for (T t : list) {
                // Starts a new batch every batchSize items. For example, 7 items with size 3 give
                // batches of 3, 3 and 1.
                if (index < count * batchSize) {
                    tempList.add(t);
                } else {
                    allPrcessCount += processor.process(tempList);
                    // The same list object is cleared and reused, so a processor must not keep the
                    // batch it was given.
                    tempList.clear();
                    count++;
                    tempList.add(t);
                }
                index++;
            }
            // Sends the last partial batch. The return value is the sum of what the processor
            // returned for each batch.
            if (tempList.size() > 0) {
                allPrcessCount += processor.process(tempList);
            }
        }
        return allPrcessCount;
    }

    public interface BatchProcessor<T> {
        int process(ArrayList<T> batch) throws Exception;
    }
}
